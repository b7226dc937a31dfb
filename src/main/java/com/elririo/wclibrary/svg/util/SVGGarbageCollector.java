/*
 * Deletes aged .svg, .svgz and .js files from a semicolon-separated list of folders on a
 * background thread. startGarbageCollector creates an instance, and its constructor immediately
 * starts a thread running run. run makes a single pass over each listed directory, filters entries
 * through accept, and deletes files whose last modification is older than iFileAge milliseconds.
 * The static thread field lets a new collector start only once the previous pass has finished;
 * while that thread is still alive, the existing instance is returned instead.
 */
package com.elririo.wclibrary.svg.util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.StringTokenizer;

public class SVGGarbageCollector implements FilenameFilter, Runnable
{
	private String iFoldersList = null;

	/**
	 * Age limit in milliseconds: 1000*60*5 = 300000.
	 */
	private long iFileAge = 1000 * 60 * 5; // default value is 5 minutes

	private static SVGGarbageCollector iGarbageCollector = null;

	private static Thread iGarbageThread = null;

	private SVGGarbageCollector(String foldersList) throws Exception
	{
		if( foldersList == null )
			throw new Exception("folders list can't be null");
		this.iFoldersList = foldersList;
		// The thread starts inside the constructor, and the static field is replaced on each new
		// instance.
		iGarbageThread = new Thread(this);
		iGarbageThread.start();
	}

	private SVGGarbageCollector(String foldersList, long fileAgeInMins)
			throws Exception
	{
		if( foldersList == null )
			throw new Exception("folders list can't be null");
		this.iFoldersList = foldersList;
		// Non-positive ages keep the default; an age of 1 gives 60000 ms.
		if( fileAgeInMins > 0 )
			this.iFileAge = fileAgeInMins * 60 * 1000;
		iGarbageThread = new Thread(this);
		iGarbageThread.start();
	}

	public boolean accept(File out, String name)
	{
		// The extension is everything after the last dot, so "a.b.svg" yields "svg".
		int index = name.lastIndexOf(".");
		if( index == -1 ) // no extension
			return false;

		String extn = name.substring(index + 1, name.length());
		// These script names are kept even though they end in .js; only ToolTip.js is matched
		// ignoring case.
		if( name.equalsIgnoreCase("ToolTip.js") || name.equals("CrossBars.js")
				|| name.equals("Opacity.js")
				|| name.equals("TableSVGUtil.js") )
			return false;
		// accept only svg, svgz and js files
		if( extn.equalsIgnoreCase("svg") == true
				|| extn.equalsIgnoreCase("svgz") == true
				|| extn.equalsIgnoreCase("js") == true )
			return true;
		else
			return false;
	}

	public void run()
	{
		StringTokenizer tz = new StringTokenizer(iFoldersList, ";");
		while( tz.hasMoreTokens() == true )
		{
			String path = tz.nextToken();
			File f = new File(path);
			if( f.isDirectory() == true )
			{
				File[] fList = f.listFiles(this);
				for( int i = 0; i < fList.length; i++ )
				{
					// A file is deleted only when strictly older than the limit; one exactly
					// iFileAge ms old survives this pass.
					if( (System.currentTimeMillis() - fList[i].lastModified()) > iFileAge )
					{
						System.out.println(fList[i].getName());
						fList[i].delete();
					}
				}
			}
		}

	}

	public static SVGGarbageCollector startGarbageCollector(String foldersList)
			throws Exception
	{
		// A new collector is created only if no thread exists yet or the last one has finished.
		if( iGarbageThread != null )
		{
			if( iGarbageThread.isAlive() == false )
				iGarbageCollector = new SVGGarbageCollector(foldersList);
		}
		else
		{
			iGarbageCollector = new SVGGarbageCollector(foldersList);
		}
		return iGarbageCollector;

	}

	public static SVGGarbageCollector startGarbageCollector(String foldersList,
			long fileAgeInMins) throws Exception
	{
		if( iGarbageThread != null )
		{
			if( iGarbageThread.isAlive() == false )
				iGarbageCollector = new SVGGarbageCollector(foldersList,
						fileAgeInMins);
		}
		else
		{
			iGarbageCollector = new SVGGarbageCollector(foldersList,
					fileAgeInMins);
		}
		return iGarbageCollector;
	}

	public static void main(String[] args) throws Exception
	{
		startGarbageCollector(args[0], 1);
	}
}
