/*
 * Decides which media files still have to be received and how many bytes the whole backup still
 * needs. Of the two cached file names, the one starting with "MediaFiles_" is the media list and
 * the other is the size file. Each image, video and audio entry in the list is checked on disk,
 * and entries that are missing or fail their MD5 check go into a MediaFilesBackup. The parsed size
 * map then has its media entry replaced by that container's size and is summed into totalSize. The
 * container, the map and the total go to the listener from onPostExecute.
 */
package in.solralio.dortavel.databackup.wifi.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import in.solralio.dortavel.databackup.common.backup.MediaFilesBackup;
import in.solralio.dortavel.databackup.common.model.record.RecordEntry;
import in.solralio.dortavel.databackup.common.util.SizeXmlParser;
import in.solralio.dortavel.databackup.common.util.media.MediaFilesParser;
import in.solralio.dortavel.databackup.wifi.listener.TransferListener;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.FileUtils;
import in.solralio.dortavel.databackup.wifi.util.Md5Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Parses the media list and size files in the transfer folder, collects the
 * media files that are missing or fail their checksum and notifies the
 * listener when it starts and when it is done.
 */
public class FileListLoadTask extends AsyncTask<Void, Void, Void> {
	
	private TransferListener listener;
	private ArrayList<String> fileNames;
	
	private Activity context;
	
	/**
	 * Category name to byte count; stays null if the size file cannot be opened or parsed.
	 */
	private HashMap<String, Long> sizesByCategory;
	
	/**
	 * Holds only the entries that failed the check; stays null if the media list cannot be opened
	 * or parsing throws first.
	 */
	private MediaFilesBackup backupContainer;
	
	private long totalSize;
	
	
	
	/**
	 * fileNames needs at least two entries, in either order; only the first two are used.
	 */
	public FileListLoadTask(Activity context, 
			TransferListener listener, ArrayList<String> fileNames) {
		
		this.context = context;
		this.listener = listener;
		this.fileNames = fileNames;
		
		
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// With a null context onStart is never called, and the later FileUtils call receives that
		// null context as well.
		if (context != null) {
			context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					listener.onStart();
				}
			});
		}
	}



	protected Void doInBackground(Void... params) {
		
		File cacheDir = FileUtils.getOrCreateCacheDir(context, "wifi-direct");
		File filterFile;
		File mediaFilesFile;
		// For example, ["MediaFiles_1.xml", "sizes.xml"] takes the first name as the media list;
		// ["sizes.xml", "MediaFiles_1.xml"] takes the second.
		if(fileNames.get(0).startsWith("MediaFiles_")){		
			mediaFilesFile = new File(cacheDir, fileNames.get(0));
			filterFile = new File(cacheDir, fileNames.get(1));
		} else{
			filterFile = new File(cacheDir, fileNames.get(0));
			mediaFilesFile = new File(cacheDir, fileNames.get(1));
		}
		
    	FileInputStream filterStream = null;
    	FileInputStream mediaFilesStream = null;
    	try {
    		// If either file cannot be opened, neither is parsed, and the listener receives null
    		// values and a total of zero.
    		mediaFilesStream = new FileInputStream(mediaFilesFile);
    		filterStream = new FileInputStream(filterFile);
    		
			// readFilter must run first because readSizes reads the size of backupContainer, which
			// readFilter builds.
			if(!isCancelled())
				readFilter(mediaFilesStream, mediaFilesFile);
			if(!isCancelled())
				readSizes(filterStream);
			
			
		} catch (IOException e) {
			e.printStackTrace();
		}	
    	finally{
    		if(mediaFilesStream != null)
				try {
					mediaFilesStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
    		
    		if(filterStream != null)
    			try {
    				filterStream.close();
    			} catch (IOException e) {
    				e.printStackTrace();
    			}
    		
    	}
		
		
		
		
		return null;
	}
	
	private void readFilter(FileInputStream fis, File mediaFilesFile){
		MediaFilesParser parser = new MediaFilesParser();
		try {
			// A true result is only logged; the missing files are still collected.
			if(parser.parse(fis, null)){
				Log.d("LOAD FILTER", "Error in parsing");
			}
			collectMissingFiles(parser, mediaFilesFile);
			
				
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private void collectMissingFiles(MediaFilesParser parser, File mediaFilesFile){
		
		ArrayList<RecordEntry> missingImages = new ArrayList<RecordEntry>();
		ArrayList<RecordEntry> missingVideos = new ArrayList<RecordEntry>();
		ArrayList<RecordEntry> missingMusic = new ArrayList<RecordEntry>();
		
		// On cancel the loop stops, and the container is still built from the entries checked so
		// far.
		for(RecordEntry entry : parser.images){
			if (isCancelled())break;
			
			File file = new File(FileUtils.getTransferPath(entry) + "/" + entry.getName());
			
			// The existence check comes first, so MD5 is computed only for files that exist; a
			// file with a wrong checksum counts as missing.
			if(!file.exists() || !Md5Util.verifyMd5(entry.getChecksum(), file.getPath())){
				Log.d("Not Present", file.getPath());
				missingImages.add(entry);
			}
				
					
		}
		
		for(RecordEntry entry : parser.videos){
			if (isCancelled())break;
			File file = new File(FileUtils.getTransferPath(entry)+ "/" + entry.getName());

			if(!file.exists() || !Md5Util.verifyMd5(entry.getChecksum(), file.getPath())){
				Log.d("Not Present", file.getPath());
				missingVideos.add(entry);
			}
				
					
			
		}
		
		
		for(RecordEntry entry : parser.audios){
			if (isCancelled())break;
			File file = new File(FileUtils.getTransferPath(entry) + "/" + entry.getName());
			if(!file.exists() || !Md5Util.verifyMd5(entry.getChecksum(), file.getPath())){
				Log.d("Not Present", file.getPath());
				missingMusic.add(entry);
			}
			
		}
		
		backupContainer = new MediaFilesBackup();
		backupContainer.setFile(mediaFilesFile);
		backupContainer.setImages(missingImages, false);
		backupContainer.setVideos(missingVideos, false);
		backupContainer.setAudios(missingMusic, false);
	}
	
	private void readSizes(FileInputStream fis) {
		SizeXmlParser sizeXmlParser = new SizeXmlParser();	
		try {
			sizeXmlParser.parse(fis, null);
			sizesByCategory = sizeXmlParser.getSizes();
			// Replaces or adds the media entry with the container's size. For example,
			// {Contacts:100, MediaFilesBackup:5000} with a container reporting 1200 gives a total
			// of 1300.
			if(backupContainer != null)
				sizesByCategory.put(MediaFilesBackup.class.getSimpleName(), backupContainer.getFileSize());
			
			//Collect total size of files
			Set<String> mediaCollectionNames = sizesByCategory.keySet();
			
			// The total is reset before summing; if anything throws, the exception is printed and
			// the values set so far are kept.
			totalSize = 0;
			
	        for(String collection : mediaCollectionNames){
	        	totalSize += sizesByCategory.get(collection);
	        }
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	protected void onPostExecute(Void result) {
		
		super.onPostExecute(result);
		reportResult(result);
	}

	/**
	 * Runs on the UI thread; the container and the map may be null if reading failed.
	 */
	protected void reportResult(Void result) {
		if (listener != null) {
			listener.onBackupReady(backupContainer, sizesByCategory, totalSize);
		}
	}

}
