package in.solralio.dortavel.b;

/**
 * One component of a geocoded address (long and short name), as AddressLookup.buildComponentMap keys them by type.
 */
public class AddressComponent
{
    private final String value;
    private final String shortValue;

    public AddressComponent(String value, String shortValue)
    {
        this.value = value;
        this.shortValue = shortValue;
    }

    public String getValue()
    {
        return value;
    }
}
