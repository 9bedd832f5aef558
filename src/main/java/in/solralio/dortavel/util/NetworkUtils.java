package in.solralio.dortavel.util;

/**
 * The api client's network checks, under the app's util package.
 */
public class NetworkUtils extends in.solralio.api.client.util.NetworkUtils {
}
