/*
 * Declares the anti-theft response type, binding its base response's type parameter to itself.
 */
package in.solralio.dortavel.antitheft.api.response;

public class AntitheftResponseBody extends AntiTheftBaseApiResponse<AntitheftResponseBody> {

}
