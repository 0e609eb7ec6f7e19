/*
 * Declares the client contract: execute sends a request with an optional protobuf body and extra
 * headers, after which the status code, parsed response and response headers can be read, plus a
 * network-availability flag.
 */
package com.dalrario.nucleushttp;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Interface for HttpClient facades.
 *
 */
public interface HttpFacade {

    public ProtocolBuffer execute(URL url, String method, int timeout, MessageNano requestBuilder, Map<String, String> headerMap) throws IOException;

    public int getStatusCode();

    public ProtocolBuffer getResponse();

    public Map<String,List<String>> getResponseHeaders();

    public void setNetworkAvailable(Boolean networkAvailable);

    public Boolean isNetworkAvailable();
}
