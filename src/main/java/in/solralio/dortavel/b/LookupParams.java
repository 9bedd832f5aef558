package in.solralio.dortavel.b;

public class LookupParams
{
    private double lat;
    private double lng;
    private String key;
    /**
     * Fixed at "textquery". Only the autocomplete request reads it.
     */
    private String inputType = "textquery";

    /**
     * @param lat   valid latitude of the location
     * @param lng   valid longitude of the location
     * @param key   valid api key for the google maps web services
     */
    public LookupParams(double lat, double lng, String key)
    {
        super();
        this.lat = lat;
        this.lng = lng;
        this.key = key;
    }

    /**
     * @param key that can be used as verification by
     *            google maps cloud services
     */
    public LookupParams(String key)
    {
        this.key = key;
    }

    public String getInputType()
    {
        return inputType;
    }

    public double getLat()
    {
        return lat;
    }

    public double getLng()
    {
        return lng;
    }

    public String getKey()
    {
        return key;
    }
}
