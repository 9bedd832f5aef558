/*
 * Holds a profile update's name, email and optional picture, and flattens them into a key-to-value
 * map that the update handler turns into multipart parts.
 */
package in.solralio.dortavel.user_module.resource.my_profile;

import android.graphics.Bitmap;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

import java.util.HashMap;

public class MyProfileUpdateRequest extends UMBaseRequest {
    private String name, emailId;
    private Bitmap imageTypedFile;

    public MyProfileUpdateRequest(String name, String emailId, Bitmap imageTypedFile) {
        this.name = name;
        this.emailId = emailId;
        this.imageTypedFile = imageTypedFile;
    }

   /**
    * Name and email are always put, even when null, under "un" and "ea". The bitmap is added under
    * "img" only when it is not null, so a missing picture yields no image entry.
    */
   public HashMap<String, Object> getMyProfileUpdateList() {
       HashMap<String, Object> map = new HashMap<>();
       map.put("un", name);
       map.put("ea", emailId);

       if (imageTypedFile != null) {
           map.put("img", imageTypedFile);
       }

       return map;
   }

    @Override
    public boolean isValid(String method) {
        return true;
    }
}
