/*
 * Works out which backup categories were selected and how large they are, for sending over a Wi-Fi
 * Direct transfer. It reads a size XML file from the app's "wifi-direct" cache folder into a map
 * keyed by category name. Each BackupTask passed to execute() is then matched against that map.
 * The task returns the files of the matching tasks, and the listener receives them with their
 * summed size on the UI thread.
 */
package in.solralio.dortavel.databackup.wifi.tasks;

import android.os.AsyncTask;
import android.util.Log;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.backup.BackupTask;
import in.solralio.dortavel.databackup.common.util.SizeXmlParser;
import in.solralio.dortavel.databackup.wifi.listener.FileListListener;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class BackupSizeLoadTask extends AsyncTask<BackupTask, Void, ArrayList>{
	
	/**
	 * Keys are category names, matched against BackupTask class simple names; the Long values are
	 * not read in this class.
	 */
	private HashMap<String, Long> sizesByCategory;
	private long totalSize;
	
	private FileListListener listener;
	
	protected ArrayList doInBackground(BackupTask... params) {
		
		// The loop below needs sizesByCategory, so an empty map stands in when the size file is
		// missing or cannot be parsed.
		loadSelectionFile();
		if (sizesByCategory == null) {
			sizesByCategory = new HashMap<String, Long>();
		}
		
		ArrayList selectedFiles = new ArrayList();

		if (listener != null) {
			// Runs on the background thread, after the size file is read and before any task is
			// matched.
			listener.onSearchComplete();
		}
		
		for(BackupTask task : params){
			Log.d("Data Backup Activity", task.getClass().getSimpleName());
			Log.d("Data Backup Activity", "" + sizesByCategory.containsKey(task.getClass().getSimpleName()));
			// A task counts only if its simple class name is a key, for example "ContactsBackup";
			// otherwise neither its size nor its files are added.
			if(sizesByCategory.containsKey(task.getClass().getSimpleName())){
				totalSize += task.getFileSize();
				selectedFiles.addAll(task.getFiles());
			}
		}
		
		return selectedFiles;
	}

	@Override
	protected void onPostExecute(ArrayList result) {
		notifyListener(result);
	}

	protected void notifyListener(ArrayList result) {
		if (listener != null) {
			listener.onFilesFound(result, totalSize);
		}
	}
	
	/**
	 * A missing file raises FileNotFoundException, an IOException, so it is only printed and
	 * sizesByCategory stays null.
	 */
	private void loadSelectionFile(){
    	File cacheDir = FileUtils.getOrCreateCacheDir(DortavelApp.appContext, "wifi-direct");
    	File selectionFile = new File(cacheDir, "select_backup_size_file_name.xml");
    	
    	FileInputStream fis = null;
		try {
			fis = new FileInputStream(selectionFile);
			parseSizes(fis);
	   } catch (IOException e) {
			e.printStackTrace();
		}	
    	finally{
    		if(fis != null)
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
    		
    	}
	}
	
	/**
	 * Any parser exception is printed and leaves sizesByCategory unassigned.
	 */
	private void parseSizes(FileInputStream fis) {
		SizeXmlParser sizeXmlParser = new SizeXmlParser();	
		try {
			sizeXmlParser.parse(fis, null);
			sizesByCategory = sizeXmlParser.getSizes();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	public void setListener(FileListListener listener) {
		this.listener = listener;
	}
	

}
