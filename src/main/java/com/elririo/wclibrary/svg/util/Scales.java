package com.elririo.wclibrary.svg.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.StringTokenizer;

public class Scales
{

	public double iMaxScale, iMinScale, iStep;

	public String iLabels[];

	DecimalFormat iDf = new DecimalFormat("############.############",
			new DecimalFormatSymbols(Locale.US));

	/**
	 * 
	 * @param min
	 *            start of the scales
	 * @param max
	 *            end of the scale
	 * @param step
	 *            interval between the scale markers
	 * @throws Exception
	 */
	public Scales(double min, double max, double step) throws Exception
	{
		double temp;
		if( min > max )
		{
			temp = min;
			min = max;
			max = temp;
		}
		// Min and max may be given in either order because they are swapped first. Step must still
		// be positive.
		iLabels = FromScaleToString(min, max, step);
	}

	/**
	 * The constructor builds a Scales object while trying to auto-adjust the
	 * Scales from the provided values.
	 * 
	 * @param values
	 *            The values for which the scales are to be auto-adjusted
	 * @param isStepChart
	 *            to specify whether the values are of step chart
	 * @throws Exception
	 */

	public Scales(double[][] values, boolean isStepChart) throws Exception
	{

		if( values == null )
			throw new Exception("values array can't be null in Scales class");

		if( values.length == 0 )
			throw new Exception(
					"values array length can't be less than or equal to zero");

		if( isStepChart == true )
		{
			for( int i = 0; i < values.length - 1; i++ )
			{
				// getMaxMinValues reads every row using the column count of the first row, so all
				// rows must have equal length.
				if( values[i].length != values[i + 1].length )
					throw new Exception(
							"The values array for step chart must contain all rows of same length");
			}
		}
		autoAdjust(values, isStepChart);
		iLabels = FromScaleToString(iMinScale, iMaxScale, iStep);

	}

	/**
	 * constructor Builds the scales from the labels, in case user doesnot wants
	 * the default scale provided by the library. The labels here are just
	 * trimed while they are rendered.
	 * 
	 * @param labels
	 *            The string names of labels which are just trimmed for display
	 * @throws Exception
	 */
	public Scales(String[] labels) throws Exception
	{
		if( labels == null )
			throw new Exception("Labels can't be null");
		// The labels are used as given. Min, max and step are set to 0, 100 and 10 regardless of
		// the labels.
		iLabels = labels;
		iMinScale = 0;
		iMaxScale = 100;
		iStep = 10;
	}

	/**
	 * Auto-adjustes the Scales from the provided values
	 * 
	 * @param values
	 *            The values for which the scales are to be auto-adjusted
	 * @param isStepChart
	 */
	private void autoAdjust(double[][] values, boolean isStepChart)
	{
		double max = 0, min = 0, temp_max, temp_min, temp_max1, temp_min1;

		if( isStepChart == false )
		{
			{
				boolean maxFlag = true;
				for( int i = 0; i < values.length; i++ )
				{
					for( int j = 0; j < values[i].length; j++ )
					{
						if( maxFlag == true )
						{
							max = values[i][j];
							min = values[i][j];
							maxFlag = false;
						}
						if( max < values[i][j] )
							max = values[i][j];
						if( min > values[i][j] )
							min = values[i][j];
					}
				}
			}
		}
		else
		{
			// Within each column, positive values are stacked together and negative values are
			// stacked together. The returned order is: most negative stack, negative value closest
			// to zero, smallest non-negative value, largest positive stack. For rows {2,-1} and
			// {3,-4} that is -5, -1, 2, 5.
			double tempPM[] = getMaxMinValues(values);
			temp_min = tempPM[0];
			temp_max = tempPM[1];
			temp_max1 = tempPM[2];
			temp_min1 = tempPM[3];

			// With no negative values the scale starts at the smallest non-negative value. With no
			// positive values it ends at the negative value closest to zero.
			if( temp_min == 0 && temp_max == 0 )
				min = temp_max1;
			else
				min = temp_min;

			if( temp_max1 == 0 && temp_min1 == 0 )
				max = temp_max;
			else
				max = temp_min1;
		}
		// When all values are equal, 0 becomes the other end. All zeros still leave min equal to
		// max, which FromScaleToString rejects.
		if( max == min && max < 0 )
			max = 0;
		else if( max == min )
			min = 0;

		String s = null;
		int multFactor = 1;
		// Values all below 1 in size are multiplied by 10000 so the digit count below is
		// meaningful. The limits are divided back afterwards.
		if( Math.abs(min) < 1 && Math.abs(min) >= 0
				&& Math.abs(max) < 1 && Math.abs(max) >= 0 )
		{
			multFactor = 10000;
			min = min * multFactor;
			max = max * multFactor;
		}
		// scale is 10 to the power of one less than the digit count of the larger magnitude, so 47
		// gives 10.
		if( min < 0 )
		{
			if( max > (-min) )
				s = new Integer((int) (max)).toString();
			else
				s = new Integer((int) (-min)).toString();
		}
		else
			s = new Integer((int) (max)).toString();
		int arrayLength = s.length();

		double scale = 1;
		for( int i = 0; i < arrayLength - 1; i++ )
		{
			scale = scale * 10;
		}

		// Limits are rounded outward to multiples of scale. Values 3..47 give 0..50 with step 10,
		// and 0.02..0.35 give 0..0.4 with step 0.1.
		if( max < 0 )
		{
			if( max % scale != 0 )
			{
				if( Math.abs(max) >= scale )
				{
					iMaxScale = ((int) (max / scale) * scale + scale);
				}
				else
					iMaxScale = 0;
			}
			else
				iMaxScale = ((int) (max / scale) * scale);

		}
		else
		{
			if( max % scale != 0 )
				iMaxScale = ((int) (max / scale) * scale + scale);
			else
				iMaxScale = ((int) (max / scale) * scale);
		}

		if( min < 0 )
		{
			if( min % scale != 0 )
				iMinScale = ((int) (min / scale) * scale - scale);
			else
				iMinScale = ((int) (min / scale) * scale);
		}
		else
		{
			if( min % scale != 0 )
			{
				if( min > scale )
					iMinScale = ((int) (min / scale) * scale);
				else
					iMinScale = 0;
			}
			else
				iMinScale = ((int) (min / scale) * scale);
		}

		iMinScale = iMinScale / multFactor;
		iMaxScale = iMaxScale / multFactor;

		iStep = scale / multFactor;

		// When both limits share a sign, the one nearer zero moves one step further out. For
		// example, 120..470 rounds to 100..500 and then becomes 0..500.
		if( iMinScale < 0 && iMaxScale < 0 )
		{
			if( iMaxScale != 0 )
				iMaxScale += iStep;
		}
		else if( iMinScale > 0 && iMaxScale > 0 )
		{
			if( iMinScale != 0 )
				iMinScale -= iStep;
		}
	}

	/**
	 * Builds the scale labels from min upwards in steps of the given size
	 * until max is reached, and stores the resulting min, max and step.
	 * 
	 * @param min
	 * @param max
	 * @param step
	 * @return String[]
	 * @throws Exception
	 */
	private String[] FromScaleToString(double min, double max, double step)
			throws Exception
	{
		if( min == 0 && max == 0 && step == 0 )
			throw new Exception(
					"min,max and step all can't be zero");
		else if( step <= 0 )
			throw new Exception(
					"step can't be less than or equal to zero:" + step);

		else if( max == min )
			throw new Exception(
					"Maximum and Minimum Scales can't be equal max=" + max
							+ " min=" + min);

		String s = "";
		double j = 0;
		int i = 0;
		do
		{
			// The do-while emits at least one label and stops at the first value not below max, so
			// the last label can exceed max. For example, 0..45 with step 10 gives labels 0
			// through 50.
			j = min + i * step;
			double temp = j * 1000000;
			double temp1 = Math.abs(temp - Math.round(temp));
			if( temp1 < 0.1 )
			{
				double size = 1000000;
				double temp2 = Math.round(temp1 * size)
						/ size;
			}

			s = s + iDf.format(j) + ";";
			i++;

		} while( j < max );

		StringTokenizer token_gen = new StringTokenizer(s, ";");
		String tokens[] = new String[token_gen.countTokens()];
		i = 0;
		while( token_gen.hasMoreTokens() == true )
		{
			tokens[i++] = token_gen.nextToken();
		}

		// Min and max are overwritten from the first and last labels, so iMaxScale becomes 50 in
		// that example.
		iMaxScale = new Double(tokens[tokens.length - 1]).doubleValue();
		iMinScale = new Double(tokens[0]).doubleValue();
		iStep = step;
		return tokens;
	}

	private double[] getMaxMinValues(double[][] yValues)
	{
		double min_0 = 0;
		double max_0 = 0;
		double max_1 = 0;
		double min_1 = 0;

		boolean flag_min_0 = false;
		boolean flag_max_1 = false;
		int i, j;

		int cols = yValues[0].length;
		int rows = yValues.length;
		double max = 0;
		double min = 0;

		for( i = 0; i < cols; i++ )
		{
			max = 0;
			min = 0;

			for( j = 0; j < rows; j++ )
			{
				if( yValues[j][i] >= 0 )
				{
					max = max + yValues[j][i];

					if( flag_max_1 == false )
					{
						max_1 = yValues[j][i];
						flag_max_1 = true;
					}
					else if( max_1 > yValues[j][i] )
						max_1 = yValues[j][i];
				}

				if( yValues[j][i] <= 0 )
				{
					min = min + yValues[j][i];
					if( flag_min_0 == false )
					{
						min_0 = yValues[j][i];
						flag_min_0 = true;
					}
					else if( min_0 < yValues[j][i] )
						min_0 = yValues[j][i];
				}
			}

			if( max > max_0 )
				max_0 = max;

			if( min < min_1 )
				min_1 = min;
		}

		double finalVal[] =
		{ min_1, min_0, max_1, max_0 };
		return finalVal;
	}
}

/*
 * Scales Class
 * 
 * Properties: 1. Max and Min values 2. Step
 * 
 * Functions: 1.Scale can be provided by passing a 2-d array values for which the
 * max min have to be calculated 2.or else the max,min and step length can be
 * directly provided
 */
