package in.solralio.dortavel.common.widget.decoration;

/**
 * {@link SpacingItemDecoration} under the name the catalogue lists use.
 */
public class ItemSpacingDecoration extends SpacingItemDecoration {
    public ItemSpacingDecoration(int spacing) {
        super(spacing);
    }
}
