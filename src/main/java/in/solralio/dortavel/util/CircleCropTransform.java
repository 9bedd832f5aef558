package in.solralio.dortavel.util;

/**
 * {@link CircleTransform} under the name the drawer and settings screens use.
 */
public class CircleCropTransform extends CircleTransform {
}
