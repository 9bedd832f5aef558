/*
 * Pairs a fixed endpoint path with the class a response should be decoded into, returning both
 * unchanged through the ResponseType accessors.
 */
package in.solralio.api.client.model.endpoint;

import in.solralio.api.client.response.ResponseSpec;

public class ClassResponseType<T extends ResponseSpec> implements ResponseType<T> {
    private final String path;
    private Class<T> responseType;

    public ClassResponseType(String path, Class<T> responseType) {
        this.path = path;
        this.responseType = responseType;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public Class<T> getResponseType() {
        return responseType;
    }
}
