/*
 * Each report names its request by requestId, so one sink can take reports for several requests.
 */
package com.bytedance.bdp;

/**
 * Where the network inspector's reports of one request go (see DevToolsNetworkReporter): the body
 * and data sizes received and a failure.
 */
public interface ReportSink {
    void reportDataReceived(String requestId, int dataLength, int encodedDataLength);

    void reportLoadingFailed(String requestId, String errorText);

    void reportBodySize(String requestId, int decodedSize, int encodedSize);
}
