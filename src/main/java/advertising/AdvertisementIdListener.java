package advertising;

public interface AdvertisementIdListener {
    void onAdvertIdReceived(String advertId);
}
