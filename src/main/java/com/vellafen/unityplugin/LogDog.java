/*
 * Copies this process's logcat output at Info priority and above into Logs/log.txt, and keeps the
 * previous run's file as Logs/log_last.txt. The first startDumpLog call creates a single static
 * instance, whose constructor fixes both paths. start() then builds a LogDumper thread; its
 * constructor rotates the files and opens the output stream before run() launches logcat and
 * writes the matching lines. stopDumpLog only clears the running flag and drops the thread
 * reference, so the thread releases the process, reader and file on its own once its loop ends.
 */
package com.vellafen.unityplugin;

import android.content.Context;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;

public class LogDog {
	public static final String TAG = "LogDog";

	/**
	 * Created lazily and never reset, so the root directory passed on the first startDumpLog call
	 * fixes the paths for the rest of the process.
	 */
	private static LogDog instance = null;

	/*
	 * The absolute file path of the previous log file (log_last.txt) in the Logs folder.
	 */
	private String logFileCopyPath;

	/*
	 * The absolute file path and file name in the Logs folder.
	 */
	private String logFileSavePath;

	/*
	 * The object reference of LogDumper class.
	 */
	private LogDumper mLogDumper = null;

	private static final SimpleDateFormat LOG_DATE_FORMAT =
			new SimpleDateFormat("MM-dd HH:mm:ss.SSS ");

	/**
	 * The constructor
	 * @param context the Context of the application.
	 * @param logRootDirectory
	 * logRootDirectory == empty: Then the logs directory is created in the application's files directory by default.
	 * logRootDirectory == path: The path is chosen and the logs directory is created.
	 *
	 */
	private LogDog(Context context, String logRootDirectory) {

		// When context is null, neither path is assigned.
		if (context != null) {
			String appRootDirectory;
			// A null or empty root falls back to the app's internal files directory. For example,
			// "/sdcard/game" gives /sdcard/game/Logs/log.txt and /sdcard/game/Logs/log_last.txt.
			if (logRootDirectory != null && !logRootDirectory.isEmpty()) {
				appRootDirectory = logRootDirectory;
			} else {
				appRootDirectory = context.getFilesDir().getAbsolutePath();
			}

			StringBuffer fname = new StringBuffer();
			fname.append(appRootDirectory);
			fname.append(File.separator);
			fname.append("Logs");
			fname.append(File.separator);
			// Both names share the same prefix ending in a separator, so the rotation in LogDumper
			// is a rename within one directory.
			logFileCopyPath = fname.toString() + "log_last.txt";
			logFileSavePath = fname.toString() + "log.txt";
		}
    }

	public static void startDumpLog(String logRootDirectory) {
		if (instance == null) {
			instance = new LogDog(UnityPlayer.currentActivity, logRootDirectory);
		}
		// A call after stopDumpLog reuses this instance but gets a fresh LogDumper, which rotates
		// the files once more.
		instance.start();
	}

	public static void stopDumpLog() {
		instance.stop();
	}

	private void start() {
		// A Thread can be started only once, so stop() discards the dumper and this builds a new
		// one.
		if(mLogDumper == null) {
			mLogDumper = new LogDumper(String.valueOf(android.os.Process.myPid()));
		}
		// Guards against starting the same thread twice when startDumpLog is called repeatedly
		// while logging.
		if (!mLogDumper.isRunning()) {
			Log.i(TAG, "Log thread start...");
			mLogDumper.startLog();
		}
	}

	private void stop() {
		if (mLogDumper != null) {
			Log.i(TAG, "Log thread stop...");
			// Only clears the flag; the thread stays in readLine until logcat emits another line,
			// and cleans up after that.
			mLogDumper.stopLog();
			//To make an inner thread garbage collected it must be perfectly unhooked from all hierarchy.
			mLogDumper = null;
		}
	}

	/*
     * Add the useful code if you want to process the log.
     */
	private class LogDumper extends Thread {

        private BufferedReader mReader = null;
        private volatile boolean mRunning = false;
        String cmds = null;

        private String mPID;
        private FileOutputStream out = null;

		private Process logcatProc;

        public LogDumper(String pid) {
            mPID = pid;

            try {

				/*
				Delete the previous log_last.txt if it exists.
				*/
				File fileLast = new File(logFileCopyPath);
				// The old log_last.txt is removed first so the rename below has a free target.
				if(fileLast.exists()) {
					fileLast.delete();
				}

				File file = new File(logFileSavePath);

				/*
				Check if log.txt exist in logs directory. If yes rename file to log_last.txt
				log.txt is the current log file.
				log_last.txt the last log file.
				*/
				if(file.exists()) {
					file.renameTo(new File(logFileCopyPath));
					Log.i(TAG, "Rename Log file to: " + logFileCopyPath);
				}

				/*
				Check if logs directory exists. If not create the logs directory.
				*/
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}

				/*
				The log.txt is created to save new logs.
				*/
				out = new FileOutputStream(file, false);
				Log.i(TAG, "Create Log file: " + file);

			} catch (FileNotFoundException e) {
				Log.d(TAG, "Create log file failed: " + e.getMessage());
			}

            /*
			The filter *:I shows messages with priority Info and higher. The command runs without a
			shell, so it takes no pipe; run() keeps only the lines that carry this process's id.
			*/
            cmds = "logcat *:I";
        }

        public boolean isRunning() {
            return mRunning;
        }

        public void startLog() {
            // The flag is set before the thread starts so the loop condition in run() holds on its
            // first check.
            mRunning = true;
            start();
        }

        public void stopLog() {
            mRunning = false;
        }

		@Override
        public void run() {
			try {
				logcatProc = Runtime.getRuntime().exec(cmds);
				mReader = new BufferedReader(new InputStreamReader(logcatProc.getInputStream()), 1024);
				String line;
				StringBuilder logLineBuffer = new StringBuilder();
				// mRunning is tested both before and after the blocking readLine, so a stop that
				// arrives during the wait drops the line just read.
				while (mRunning && (line = mReader.readLine()) != null) {

					if (!mRunning) {
						break;
					}

					if (line.length() == 0) {
						continue;
					}

					/*
					Add the useful code if you want to process the log.
					*/

					if (out != null && line.contains(mPID)) {
						logLineBuffer.delete(0,logLineBuffer.length());
						logLineBuffer.append(line);
						logLineBuffer.append("\n");
						out.write(logLineBuffer.toString().getBytes());
					}
				}

			} catch (IOException e) {
				Log.d(TAG, "Save log Error: " + e.getMessage());
			} finally {
				// Runs whether the loop ended by stop, end of stream or IOException; destroying
				// the process first ends its output before the reader is closed.
				if (logcatProc != null) {
					try {
						logcatProc.destroy();
					}catch (Exception e) {
						Log.d(TAG, "Destroy logcat process failed: " + e.getMessage());
					}
					logcatProc = null;
				}

				if (mReader != null) {
					try {
						mReader.close();
					} catch (IOException e) {
						Log.d(TAG, "Close BufferedReader failed: " + e.getMessage());
					}
					mReader = null;
				}

				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						Log.d(TAG, "Close FileOutputStream failed: " + e.getMessage());
					}
					out = null;
				}
			}
        }
    }
}
