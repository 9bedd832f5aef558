package in.solralio.dortavel.databackup.wifi.tasks;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import in.solralio.dortavel.databackup.wifi.direct.transfer.model.FileHeader;
import in.solralio.dortavel.databackup.wifi.direct.transfer.model.FileSender;
import in.solralio.dortavel.databackup.wifi.direct.transfer.socket.sender.CompletionWriter;
import in.solralio.dortavel.databackup.wifi.direct.transfer.socket.sender.StreamFileWriter;
import in.solralio.dortavel.databackup.wifi.transfer.listener.TransferEventListener;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Sends the given files to a remote address on a pool of threads and reports
 * progress and the final result through a {@link ResultReceiver}.
 */
public class FileSendTask extends AsyncTask<Void, Void, Boolean>  implements TransferEventListener{

	private final ResultReceiver receiver;
	private volatile boolean running;
	private final int threadCount;
	private volatile ExecutorService executor;
	private int resultCode;
	private String errorMessage;

	private final ArrayList<FileHeader> files;
	private final InetSocketAddress address;
	
	private int filesSent;
	
	/**
	 * Shared by every instance and only ever added to, so it sums bytes across all transfers in
	 * this process.
	 */
	static long totalBytesSent;
	


	public FileSendTask(final ArrayList<FileHeader> files, String host, int port, 
			int resultCode, final ResultReceiver receiver) {

		this.resultCode = resultCode;
		running = true;
		this.files = files;
		this.receiver = receiver;
		// at least one thread, also where only one processor is online
		this.threadCount = Math.max(1, Runtime.getRuntime().availableProcessors() >> 1);

		this.address = new InetSocketAddress(host, port);
	}
    

	/**
	 * Must run before sendFile, which submits to this executor.
	 */
	private void createThreadPool() {
		executor = Executors.newFixedThreadPool(threadCount);
	}

	
	/** 
	 * Sends status of transfer of files back to the main ui thread
	 * @param message
	 * The message to be sent.
	 * @param errorMessage
	 * An optional error message if any error occured
	 */
	private void sendStatus(String message, String errorMessage) {

		Bundle bundle = new Bundle();

		bundle.putString("message", message);
		if (errorMessage != null) {
			bundle.putString("error_message", errorMessage);
		}
		// Status and progress bundles use the same result code; the "message" value tells them
		// apart.
		receiver.send(resultCode, bundle);
	}
	
	/**
	 * @param message
	 * The message or action sent to the main UI.
	 * @param currentIndex
	 * The number of files sent so far
	 * @param totalFiles
	 * Total number of files to be sent
	 * @param bytesTransferred
	 * Bytes reported for the finished file
	 * @param speed
	 * Speed of transfer
	 */
	private void sendProgress(String message, int currentIndex, int totalFiles,
			long bytesTransferred, float speed){

		Bundle bundle = new Bundle();
		bundle.putString("message", message);
		bundle.putInt("currentIndex", currentIndex);
		bundle.putInt("size", totalFiles);
		bundle.putLong("total_bytes_received", bytesTransferred);
		bundle.putFloat("speed", speed);


		receiver.send(resultCode, bundle);
	}
	
	public void sendFile(FileHeader information) throws IOException {	

		FileSender sender = new FileSender(information);
		sender.setListener(this);
		StreamFileWriter writer = new StreamFileWriter(address, sender);
		executor.execute(writer);

	}
	
	/**
	 * Returns false every time, because running is cleared just before.
	 */
	public boolean stopTransfer(){
		
		running = false;
		if (executor != null) {
			// Interrupts writers already running and drops queued ones.
			executor.shutdownNow();
		}
		
		return running;
	}

	@Override
	public void onFileStarted(FileHeader file) {

	}

	@Override
	public void onFileProgress(FileHeader file, long totalBytesSent) {

	}

	@Override
	public synchronized void onFileSpeedUpdate(FileHeader file, long diff, float speed) {
		// Each speed update counts as one finished file, and the final result compares this count
		// with files.size().
		filesSent ++;
		totalBytesSent += diff;

		sendProgress("onProgress", filesSent, files.size(), diff, speed);
		Log.d("FTP_SERVICE", "onStreamFileFinished:>>>>>>> " + totalBytesSent + " File Sent " + filesSent);
	}


	
	@Override
	protected Boolean doInBackground(Void... params) {
		
		createThreadPool();
	    	    
	    // A file whose sender cannot be set up is skipped; the rest are still queued, and the
	    // error text goes out with the final status.
	    for (FileHeader file : files) {
	    	if (!running) {
	    		break;
	    	}
	    	try {
				sendFile(file);
			} catch (IOException e) {
				e.printStackTrace();
				errorMessage = "Some files are not sent as they are corrupt files!";
				
			} catch (RejectedExecutionException e) {
				break;
			}
		}

	    // Queued writers still run; no new ones are accepted.
	    executor.shutdown();

		try {
			// The completion marker is sent only if every writer ends within ten hours and the
			// transfer was not stopped. On timeout, stop or interrupt the task reports failure.
			if (executor.awaitTermination(10, TimeUnit.HOURS) && running) {
				new CompletionWriter(address).run();
				
				// True only when every file has reported a speed update. For example, 3 of 4 gives
				// false even though the completion marker was sent.
				return filesSent == files.size();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	
	
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		
		if(result){
			sendStatus("allFilesSend", errorMessage);
		} else {
			sendStatus("transferFailed", errorMessage);
		}
	}

}
