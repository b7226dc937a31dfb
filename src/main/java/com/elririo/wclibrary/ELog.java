/*
 * Appends timestamped messages to elanlog.txt in a logfolder directory under the web application
 * root, through one shared instance. log is synchronized so concurrent calls write whole lines,
 * reopening the file in append mode each time.
 */
package com.elririo.wclibrary;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ELog {

	FileWriter logFile = null;

	private static ELog cInstance = new ELog();

	private ELog() {
	}

	// Singleton pattern
	public static ELog instance() {
		return cInstance;
	}

	public synchronized void log(ABInfo pABInfo, String sSess, String sClient, String sMsg) {
		try {
			DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			logFile = new FileWriter( (pABInfo.createDir("logfolder")) + File.separator + "elanlog.txt", true);
			logFile.write(dateFormat.format(new Date()) + " :>" + " " + sSess + " : " + sClient + " : " + sMsg + "\n");
			logFile.close();
		} catch (IOException ie) {
			System.out.println("Error logging to the file elanLog.txt.");
		}
	}
}
