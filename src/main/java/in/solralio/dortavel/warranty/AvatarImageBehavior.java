/*
 * Moves and shrinks an avatar ImageView as the Toolbar it depends on changes position inside a
 * CoordinatorLayout. CoordinatorLayout uses layoutDependsOn to pick the Toolbar as the tracked
 * sibling, then calls onDependentViewChanged on each move, which routes to updateAvatarPosition.
 * On the first call initDimensions caches the starting geometry, and later calls compare the
 * toolbar's current Y against it. The avatar keeps its full size until the toolbar passes a
 * threshold, then slides toward the inset and shrinks toward avatarMargin.
 */
package in.solralio.dortavel.warranty;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.AppResources;

public class AvatarImageBehavior extends CoordinatorLayout.Behavior {

    private float avatarMargin;
    private float topPadding;
    private float bottomPadding;
    private float startPadding;
    private float endPadding;

    private int toolbarHalfHeight;
    private int startY;
    private int startX;
    private int insetX;
    private float toolbarY;
    private int avatarStartSize;
    private float scaleThreshold;
    private Context context;

    /**
     * Reads five dimensions by attribute index 0 to 4; a missing one defaults to 0, and with null
     * attrs all stay 0. Only avatarMargin feeds the layout math below.
     */
    public AvatarImageBehavior(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.AvatarImageBehavior);
            startPadding = a.getDimension(0, 0);
            endPadding = a.getDimension(1, 0);
            topPadding = a.getDimension(2, 0);
            bottomPadding = a.getDimension(3, 0);
            avatarMargin = a.getDimension(4, 0);
            a.recycle();
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // The cast assumes the behavior is attached to an ImageView; any other child type throws
        // ClassCastException.
        return dependsOnToolbar(parent, (ImageView) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return updateAvatarPosition(parent, (ImageView) child, dependency);
    }

    public boolean dependsOnToolbar(CoordinatorLayout parent, ImageView child, View dependency) {
        return dependency instanceof Toolbar;
    }

    public boolean updateAvatarPosition(CoordinatorLayout parent, ImageView child, View dep) {
        initDimensions(child, dep);
        int distanceToFinalY = (int) toolbarY;

        // vOffset is the toolbar's current Y as a fraction of its first Y: 1 at the start, falling
        // toward 0 as the toolbar rises.
        float vOffset = dep.getY() / distanceToFinalY;
        // Example: height 200, avatarMargin 40, startY 428 and half height 28 give a threshold of
        // 160 / 800 = 0.2; at toolbar Y 42.8 vOffset is 0.1, scaledVOffset is 0.5, and the avatar
        // becomes 200 - 0.5 * 160 = 120 pixels square.
        if (vOffset < scaleThreshold) {
            float scaledVOffset = (scaleThreshold - vOffset) / scaleThreshold;

            float finalX = insetX;
            float finalY = toolbarHalfHeight;
            float tX = scaledVOffset * (startX - finalX) + child.getHeight() / 2;
            // Y follows (1 - vOffset) over the whole travel in both branches, so vertical movement
            // stays continuous when the threshold is crossed.
            float tY = (1 - vOffset) * (startY - finalY) + child.getHeight() / 2;

            child.setX(startX - tX);
            child.setY(startY - tY);

            float finalWidth = avatarMargin;
            float widthDiff = avatarStartSize - finalWidth;
            float newWidth = avatarStartSize - scaledVOffset * widthDiff;
            float newHeight = avatarStartSize - scaledVOffset * widthDiff;
            CoordinatorLayout.LayoutParams dp = (CoordinatorLayout.LayoutParams)
                    child.getLayoutParams();
            dp.width = (int) newWidth;
            dp.height = (int) newHeight;
            child.setLayoutParams(dp);
        } else {
            // Above the threshold only Y tracks the toolbar; the avatar keeps its start size and
            // stays centred on startX.
            float finalY = toolbarHalfHeight;
            float tY = (1 - vOffset) * (startY - finalY) + avatarStartSize / 2;
            child.setX(startX - child.getWidth() / 2);
            child.setY(startY - tY);

            CoordinatorLayout.LayoutParams dp = (CoordinatorLayout.LayoutParams)
                    child.getLayoutParams();
            dp.width = avatarStartSize;
            dp.height = avatarStartSize;
            child.setLayoutParams(dp);
        }
        return true;
    }

    /**
     * Each value is read only while it is still 0, so the first call fixes them; a value that
     * really measures 0 is read again on every call.
     */
    private void initDimensions(ImageView child, View dep) {


        if (startY == 0) {
            startY = (int) dep.getY();
        }
        if (toolbarHalfHeight == 0) {
            toolbarHalfHeight = dep.getHeight() / 2;
        }
        if (avatarStartSize == 0) {
            avatarStartSize = child.getHeight();
        }
        if (startX == 0) {
            startX = (int) (child.getX() + child.getWidth() / 2);
        }
        if (insetX == 0) {
            // The target centre X is the material toolbar content inset plus half of avatarMargin.
            insetX = context.getResources().getDimensionPixelOffset(R.dimen.abc_action_bar_content_inset_material) + ((int) avatarMargin) / 2;
        }
        if (toolbarY == 0) {
            toolbarY = dep.getY();
        }
        if (scaleThreshold == 0) {
            float finalY = toolbarHalfHeight;
            float distanceY = startY - finalY;
            // Half the shrink amount, height minus avatarMargin, divided by the distance from
            // startY to the toolbar's middle.
            scaleThreshold = (child.getHeight() - avatarMargin) / (2 * distanceY);
        }
    }

}
