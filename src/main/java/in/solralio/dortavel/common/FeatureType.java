/*
 * Lists four feature kinds; no behaviour is attached to them.
 */
package in.solralio.dortavel.common;

public enum FeatureType {
    CLOUD_BACKUP,
    BOOSTER,
    ANTI_THEFT,
    DATA_TRANSFER
}
