package in.solralio.dortavel;

import com.solralio.dortavel.R;

/**
 * Resources the widgets read by index: the styleables declared in res/values/attrs.xml.
 */
public final class AppResources {
    private AppResources() {
    }

    public static final class Styleable {
        public static final int[] typefaceText = R.styleable.typefaceText;
        public static final int[] CircleRoadProgressWidget = R.styleable.CircleRoadProgressWidget;
        public static final int[] ArcView = R.styleable.ArcView;
        public static final int[] DottedLineView = R.styleable.DottedLineView;
        public static final int[] AvatarImageBehavior = R.styleable.AvatarImageBehavior;
        public static final int[] LinearProgressBar = R.styleable.LinearProgressBar;

        private Styleable() {
        }
    }
}
