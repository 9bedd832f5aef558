/*
 * Common contract for the login providers: init with the host activity, login and logout with
 * callbacks, and handleActivityResult to feed back activity results. UserInfo carries the profile
 * each provider builds, and the two callback interfaces receive either success or a failure
 * message.
 */
package in.solralio.dortavel.user_module.a;

import android.app.Activity;
import android.content.Intent;

public interface LoginProvider {
    void init(Activity activity);

    void login(LoginCallback callback);

    void logout(LogoutCallback callback);

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Plain holder with package-visible fields; the Facebook and Google providers always pass null
     * for phoneNumber, and only the phone-based provider fills it.
     */
    class UserInfo {
        String name;
        String email;
        String id;
        String imageUrl;
        String phoneNumber;

        public UserInfo(String name, String email, String id, String imageUrl, String phoneNumber) {
            this.name = name;
            this.email = email;
            this.id = id;
            this.imageUrl = imageUrl;
            this.phoneNumber = phoneNumber;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }



        /**
         * phoneNumber is left out of this text.
         */
        @Override
        public String toString() {
            return "UserInfo{" +
                    "name='" + name + '\'' +
                    ", email='" + email + '\'' +
                    ", id='" + id + '\'' +
                    ", imageUrl=" + imageUrl +
                    '}';
        }
    }

    interface LoginCallback {
        void onSuccess(UserInfo user);

        void onFailure(String msg);
    }

    interface LogoutCallback {
        void onSuccess();

        void onFailure(String msg);
    }
}
