package in.solralio.dortavel.user_module;

/**
 * Told of the name, date of birth and e-mail after the profile screen saved them (the drawers show
 * them in their header).
 */
public interface ProfileFieldsListener {
    void onProfileFieldsChanged(String name, String dob, String email);
}
