package in.solralio.dortavel.util;

import a.b.a.a.a.f;

public class ThemeColors {

    /**
     * Static constants, built once when the class loads and shared.
     */
    public static final f lightColor = new f.a_2()
            .a(0xffd14836)
            .a();

    public static final f darkColor = new f.a_2()
            .a(0xff16a765)
            .a();
    public static final f accentColor = new f.a_2()
            .a(0xffc17fa8)
            .a();


}
