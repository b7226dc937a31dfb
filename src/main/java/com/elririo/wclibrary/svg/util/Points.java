/*
 * Maps data values and scale-label positions onto a drawing range between two bounds, using a
 * Scales object's minimum, maximum and label count. The constructor validates the scale and orders
 * the bounds. The calNormal methods measure from the start bound upward, and the calReverse
 * methods measure from the end bound downward. With axisType 0, markers sit one per label with
 * both range ends included. Any other axisType splits the range into one equal slot per label and
 * places points at slot centers, or on slot boundaries in the NoCluster variants.
 */
package com.elririo.wclibrary.svg.util;

public class Points
{

	/**
	 * The constructor guarantees iStartBound is never greater than iEndBound.
	 */
	double iStartBound, iEndBound;

	Scales iScale;

	/**
	 * constructor
	 * 
	 * @param startBound
	 * @param EndBound
	 * @param scale
	 * @throws Exception
	 */
	public Points(double startBound, double EndBound, Scales scale)
			throws Exception
	{
		if( scale == null )
			throw new Exception("Scales object can't be null");

		// Equal scale limits would make the value mapping divide by zero, and zero labels would
		// make the slot width divide by zero.
		if( scale.iMinScale == scale.iMaxScale )
			throw new Exception(
					"scale.iMinScale and scale.iMaxScale can't be equal");

		if( scale.iLabels.length == 0 )
			throw new Exception(
					"scale.iLabels.Length can't be zero");
		// Bounds may be passed in either order; (300, 50) is stored as start 50, end 300.
		if( startBound > EndBound )
		{
			double temp = startBound;
			startBound = EndBound;
			EndBound = temp;
		}

		iStartBound = startBound;
		iEndBound = EndBound;
		iScale = scale;
	}

	/**
	 * 
	 * @param values
	 * @return
	 * @throws Exception
	 */
	public double[][] calNormal(double[][] values) throws Exception
	{
		if( values == null )
			throw new Exception("values array can't be null");

		double[][] result = new double[values.length][];
		for( int i = 0; i < values.length; i++ )
		{
			result[i] = new double[values[i].length];
			for( int j = 0; j < values[i].length; j++ )
			{
				// Linear interpolation: with bounds 0..200 and scale 0..100, value 25 gives
				// 200*(25/100) = 50, then plus the start bound 0. Values outside the scale land
				// outside the bounds, since nothing clamps them.
				result[i][j] = (iEndBound - iStartBound)
						* ((values[i][j] - iScale.iMinScale) / (iScale.iMaxScale - iScale.iMinScale));
				result[i][j] += iStartBound;
			}
		}
		return result;
	}

	/**
	 * calculates point postions for the markers in case axisType==0
	 * 
	 * @return
	 * @throws Exception
	 */
	private double[] calNormal0() throws Exception
	{
		// A single label would make the spacing divisor below zero.
		if( iScale.iLabels.length <= 1 )
			throw new Exception(
					"Scales.iLabels.Length can't be less than or equal to 1 axisType==0");
		double[] result = new double[iScale.iLabels.length];
		// Spacing with both ends included: 5 labels over 0..100 gives 25, so markers fall at 0,
		// 25, 50, 75 and 100.
		double length = (iEndBound - iStartBound) / (iScale.iLabels.length - 1);
		for( int i = 0; i < iScale.iLabels.length; i++ )
		{
			result[i] = iStartBound + length * i;
		}
		return result;
	}

	/**
	 * calcuates the point positions for the markers and clusters in case
	 * axisType==1
	 * 
	 * @return
	 */
	private double[] calNormal1()
	{

		double[] result = new double[iScale.iLabels.length];
		// One slot per label: 4 labels over 0..100 gives 25-wide slots with centers at 12.5, 37.5,
		// 62.5 and 87.5.
		double length = (iEndBound - iStartBound) / (iScale.iLabels.length);
		for( int i = 0; i < iScale.iLabels.length; i++ )
		{
			result[i] = iStartBound + (length * i) + (length / 2);
		}
		return result;
	}

	/**
	 * calcuates the point position in case the axis is reverse both for cluster
	 * and axisType==1
	 * 
	 * @param values
	 * @return
	 * @throws Exception
	 */
	public double[][] calReverse(double[][] values) throws Exception
	{
		if( values == null )
			throw new Exception("values array can't be null");

		double[][] result = new double[values.length][];
		for( int i = 0; i < values.length; i++ )
		{
			result[i] = new double[values[i].length];
			for( int j = 0; j < values[i].length; j++ )
			{
				result[i][j] = (iEndBound - iStartBound)
						* ((values[i][j] - iScale.iMinScale) / (iScale.iMaxScale - iScale.iMinScale));
				// The offset is measured back from the end bound: bounds 0..200, scale 0..100,
				// value 25 gives 200-50 = 150, while the scale minimum maps to the end bound.
				result[i][j] = iEndBound - result[i][j];
			}
		}
		return result;

	}

	private double[] calReverse0() throws Exception
	{
		if( iScale.iLabels.length <= 1 )
			throw new Exception(
					"Scales.iLabels.Length can't be less than or equal to 1 axisType==0");
		double[] result = new double[iScale.iLabels.length];
		double length = (iEndBound - iStartBound) / (iScale.iLabels.length - 1);
		for( int i = 0; i < iScale.iLabels.length; i++ )
		{
			// Mirror of calNormal0: 5 labels over 0..100 give 100, 75, 50, 25 and 0.
			result[i] = iEndBound - length * i;
		}
		return result;
	}

	private double[] calReverse1()
	{

		double[] result = new double[iScale.iLabels.length];
		double length = (iEndBound - iStartBound) / (iScale.iLabels.length);
		for( int i = 0; i < iScale.iLabels.length; i++ )
		{
			// Mirror of calNormal1: 4 labels over 0..100 give 87.5, 62.5, 37.5 and 12.5.
			result[i] = iEndBound - (length * i) - (length / 2);
		}
		return result;
	}

	/**
	 * calculates the cluster markers; for axisType==0 the marker positions
	 * 
	 * @param axisType
	 * @return
	 * @throws Exception
	 */
	public double[] calNormalNoCluster(int axisType) throws Exception
	{
		if( axisType == 0 )
		{
			return calNormal0();
		}
		else
		{
			// Slot boundaries, one more than the label count: 4 labels over 0..100 give 0, 25, 50,
			// 75 and 100.
			double[] result = new double[iScale.iLabels.length + 1];
			double length = (iEndBound - iStartBound) / (iScale.iLabels.length);
			for( int j = 0; j < iScale.iLabels.length + 1; j++ )
			{
				result[j] = iStartBound + (length * j);
			}
			return result;
		}
	}

	public double[] calReverseNoCluster(int axisType) throws Exception
	{
		if( axisType == 0 )
		{
			return calReverse0();
		}
		else
		{
			// Boundaries counted down from the end bound: 4 labels over 0..100 give 100, 75, 50,
			// 25 and 0.
			double[] result = new double[iScale.iLabels.length + 1];
			double length = (iEndBound - iStartBound) / (iScale.iLabels.length);
			for( int j = 0; j < iScale.iLabels.length + 1; j++ )
			{
				result[j] = iEndBound - (length * j);
			}
			return result;
		}
	}

	public double[] calNormal(int axisType) throws Exception
	{
		// Any axisType other than 0 takes the slot-center layout.
		if( axisType == 0 )
		{
			return calNormal0();
		}
		else
			return calNormal1();

	}

	public double[] calReverse(int axisType) throws Exception
	{
		if( axisType == 0 )
		{
			return calReverse0();
		}
		else
			return calReverse1();

	}

}
