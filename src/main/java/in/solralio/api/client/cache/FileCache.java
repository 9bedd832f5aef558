/*
 * Persists response objects as JSON in the app's private internal storage, one file per response
 * type, named by that type's path. A lazily created shared instance owns the single Gson used by
 * both save and load. Save serializes and writes the file, load reads the whole file back into the
 * type's response class, and delete removes it. Null arguments are rejected with a NULL ApiError
 * before any file is touched, and I/O or parsing failures surface as CACHE_EXCEPTION.
 */
package in.solralio.api.client.cache;

import android.content.Context;

import com.google.gson.Gson;

import in.solralio.api.client.model.endpoint.ResponseType;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCache implements CacheStore {
    private static FileCache instance;
    private final Gson gson;

    private FileCache(){
        gson = new Gson();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FileCache getInstance(){
        if(instance != null)
            return instance;
        else
            return (instance = new FileCache());
    }

    @Override
    public <T extends ResponseSpec> void save(Context context, T data, ResponseType dataType) throws ApiError {
        if(context == null){
            throw new ApiError(ApiError.ErrorType.NULL, "Context can't be null");
        }else if(data == null){
            throw new ApiError(ApiError.ErrorType.NULL, "response can't be null");
        }else if(dataType == null){
            throw new ApiError(ApiError.ErrorType.NULL, "data type can't be null");
        }

        FileOutputStream outputStream = null;
        try {
            //Json conversion
            outputStream = context.openFileOutput(dataType.getPath(), Context.MODE_PRIVATE);
            // Bytes use the platform default charset, matching the new String(buffer) decoding in
            // load.
            outputStream.write(gson.toJson(data).getBytes());

        } catch(Exception e){
            throw new ApiError(ApiError.ErrorType.CACHE_EXCEPTION, e.getMessage(), e);
        } finally {
            // Closing in finally releases the file even when the write fails; a close error is
            // dropped so it cannot replace the outcome of the write.
            if(outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    /*NOP*/
                }
            }
        }
    }

    @Override
    public boolean delete(Context context, ResponseType dataType) throws ApiError {
        if (context == null) {
            throw new ApiError(ApiError.ErrorType.NULL, "Context can't be null");
        }else if(dataType == null){
            throw new ApiError(ApiError.ErrorType.NULL, "DB_DATA_TYPES can't be null");
        }
        // Returns false when no file exists for this path rather than throwing.
        return context.deleteFile(dataType.getPath());
    }

    @Override
    public <T extends ResponseSpec> T load(Context context, ResponseType<T> dataType) throws ApiError {

        if (context == null) {
            throw new ApiError(ApiError.ErrorType.NULL, "Context can't be null");
        } else if (dataType == null) {
            throw new ApiError(ApiError.ErrorType.NULL, "DB_DATA_TYPES can't be null");
        }
        FileInputStream inputStream = null;
        T t = null;
        try {
            //Json conversion
            inputStream = context.openFileInput(dataType.getPath());
            // Sizes the buffer from the byte count reported as available and fills it with one
            // read call.
            byte[] buffer = new byte[inputStream.available()];

            // When read reports end of stream (-1), t stays null and null is returned.
            if(inputStream.read(buffer) != -1){

                String serialized = new String(buffer);
                t = gson.fromJson(serialized, dataType.getResponseType());
            }
        } catch (Throwable throwable) {
            throw new ApiError(ApiError.ErrorType.CACHE_EXCEPTION, throwable.getMessage());
        } finally {
            if(inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    /*NOP*/
                }
            }
        }

        return t;
    }
}
