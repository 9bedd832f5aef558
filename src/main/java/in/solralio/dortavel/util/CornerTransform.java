package in.solralio.dortavel.util;

/**
 * {@link RoundedCornerTransform} under the name the upload screens use.
 */
public class CornerTransform extends RoundedCornerTransform {
    public CornerTransform(final int radius, final int inset) {
        super(radius, inset);
    }
}
