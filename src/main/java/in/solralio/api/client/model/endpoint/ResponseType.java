/*
 * Describes an endpoint by its path and expected response class.
 */
package in.solralio.api.client.model.endpoint;

import in.solralio.api.client.response.ResponseSpec;

public interface ResponseType<T extends ResponseSpec> {
    String getPath();
    Class<T> getResponseType();
}
