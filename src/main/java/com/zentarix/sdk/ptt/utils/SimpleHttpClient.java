/*
 * Sends an HTTP/1.1 request over a raw TLS socket so the body can be streamed in chunks as it is
 * produced. execute() connects to the URL's host and port, checks the certificate's hostname with
 * the platform's default verifier, and writes the request line, the Host header and an optional
 * Transfer-Encoding header. The returned session shares the outer socket and output stream:
 * callers write chunks, end the body with writeChunkEnd(), then call finish() to read the response
 * headers and close the socket.
 */
package com.zentarix.sdk.ptt.utils;

import com.zentarix.sdk.logger.abstraction.Logger;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class SimpleHttpClient {
    private static final int DEFAULT_PORT = 443;
    private final URL mUrl;
    private final Logger mLog;
    private int mPort;
    private String mMethod = "GET";
    private String mTransferEncoding;
    /**
     * CRLF, the line terminator used in chunk framing.
     */
    private static byte[] NEW_LINE = {0x0D, 0x0A};
    private SSLSocket mSocket;
    private DataOutputStream mOutputStream;

    public SimpleHttpClient(URL url, Logger logger) {
        mLog = logger;
        mUrl = url;
        int port = url.getPort();
        // URL.getPort() returns -1 when the URL names no port, so such a URL connects on 443.
        mPort = port == -1 ? DEFAULT_PORT : port;
    }

    public SimpleHttpClient method(String method){
        mMethod = method;
        return this;
    }

    public SimpleHttpClient transferEncoding(String enc){
        mTransferEncoding = enc;
        return this;
    }

    public HttpClientSession execute() throws IOException {

        mLog.debug("Trying to connect to " + mUrl.getHost() + ":" + mPort);
        SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket(mUrl.getHost(), mPort);
        try {
            // The handshake is forced here so the hostname check has a session to inspect; on any
            // failure the socket is closed before rethrowing.
            socket.startHandshake();
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(mUrl.getHost(), socket.getSession())) {
                throw new SSLPeerUnverifiedException("Hostname " + mUrl.getHost() + " not verified");
            }
        } catch (IOException e) {
            socket.close();
            throw e;
        }
        // Stored only after verification succeeds, so a failed execute() leaves no socket for a
        // session to use.
        mSocket = socket;
        mLog.debug("Connected to " + mUrl.getHost() + ":" + mPort);
        mOutputStream = new DataOutputStream(mSocket.getOutputStream());
        StringBuilder chunkHeaders = new StringBuilder();
        // getFile() supplies the path plus any query as the request target.
        chunkHeaders.append(String.format("%s %s HTTP/1.1\r\n", mMethod, mUrl.getFile()));
        chunkHeaders.append(String.format("Host: %s\r\n", mUrl.getHost()));
        if (mTransferEncoding != null) {
            chunkHeaders.append(String.format("Transfer-Encoding: %s\r\n", mTransferEncoding));
        }
        // The blank line ends the headers; no Content-Length is sent, so body framing depends on
        // the Transfer-Encoding given.
        chunkHeaders.append("\r\n");
        mLog.debug("Chunk headers: " + chunkHeaders);
        mOutputStream.writeBytes(chunkHeaders.toString());

        return new HttpClientSession();
    }

    public class HttpClientSession {

        public String finish() throws IOException {
            StringBuilder response = new StringBuilder(16 * 1024);
            InputStreamReader responseReader = new InputStreamReader(mSocket.getInputStream());
            int head[] = new int[]{0x0D, 0x0A, 0x0D, 0x0A};

            // Read the response until the blank line that ends the headers
            int prev = responseReader.read();
            int matched = 0;
            // Appends each character one step behind the lookahead and counts consecutive CR LF CR
            // LF matches; it stops when the fourth is read, which is not appended, or at end of
            // stream with whatever was read. The body is never read.
            while (prev != -1) {
                int cur = responseReader.read();
                response.append((char) prev);
                if (cur == head[matched]) {
                    if (++matched >= head.length) {
                        break;
                    }
                } else {
                    matched = 0;
                }
                prev = cur;
            }
            mSocket.close();
            return response.toString();
        }

        private int writeChunkBegining(int length) throws IOException {
            // Size in uppercase hex followed by CRLF, e.g. 300 gives "12C" and a return of 5
            // bytes.
            String chunkSize = Integer.toString(length, 16).toUpperCase();
            mOutputStream.writeBytes(chunkSize);
            mOutputStream.write(NEW_LINE);

            return chunkSize.length() + NEW_LINE.length;
        }

        private int writeChunkEnding() throws IOException {
            mOutputStream.write(NEW_LINE);
            return NEW_LINE.length;
        }

        public int writeChunk(byte[] chunk, int offset, int chunkLength) throws IOException {
            // The returned count includes framing: a 300-byte chunk gives 5 + 300 + 2 = 307.
            int totalWritten = writeChunkBegining(chunkLength) + chunkLength;
            mOutputStream.write(chunk, offset, chunkLength);
            return totalWritten + writeChunkEnding();
        }

        public int writeChunk(byte[] chunk) throws IOException {
            return writeChunk(chunk, 0, chunk.length);
        }

        /**
         * Writes "0" CRLF CRLF, the zero-size chunk that ends the body; writeChunk with length 0
         * writes the same bytes and so ends the body early.
         */
        public void writeChunkEnd() throws IOException {
            writeChunkBegining(0);
            writeChunkEnding();
        }
    }
}
