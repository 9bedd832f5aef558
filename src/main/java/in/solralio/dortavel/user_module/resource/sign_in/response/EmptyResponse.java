/*
 * Declares no members, so it carries no response data at all.
 */
package in.solralio.dortavel.user_module.resource.sign_in.response;

public class EmptyResponse {

}
