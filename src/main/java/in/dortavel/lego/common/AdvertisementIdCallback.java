/*
 * Bridges an advertisement ID listener to a Flutter method channel, finishing the channel call
 * with the ID string once it arrives.
 */
package in.dortavel.lego.common;

import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

import advertising.AdvertisementIdListener;

public final class AdvertisementIdCallback implements AdvertisementIdListener {

    public final MethodChannel.Result result;

    public AdvertisementIdCallback(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void onAdvertIdReceived(String advertId) {
        // A null ID throws here, before result.success runs, so the channel call is then left
        // without an answer.
        Intrinsics.checkNotNullParameter(advertId, "advertId");
        result.success(advertId);
    }
}
