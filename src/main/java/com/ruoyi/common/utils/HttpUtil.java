/*
 * Sends blocking HTTP POST requests through one HttpClient that is built once over a pooled,
 * multi-threaded connection manager. Each post method builds a PostMethod, attaches a string
 * entity, executes it and reads the whole body. A non-200 status, or an encoding, protocol or I/O
 * failure, becomes an HttpRequestException carrying one of the codes declared here, and the
 * connection is released in a finally block. The typed variants serialize an HttpEntity body to
 * JSON with fastjson and copy its headers onto the request. They then wrap the response headers
 * and the parsed body in a new HttpEntity.
 */
package com.ruoyi.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.util.StringUtil;
import com.google.common.base.Charsets;
import com.ruoyi.common.exception.HttpRequestException;
import com.ruoyi.common.utils.http.HttpEntity;
import com.ruoyi.common.utils.json.JsonRequestBody;
import com.ruoyi.common.utils.json.JsonResponseBody;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethodBase;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.EntityEnclosingMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class HttpUtil {
    private static final Logger log = LoggerFactory.getLogger(HttpUtil.class);
    /**
     * 默认异常状态码
     */
    protected static final int DEFAULT_STATUS_ERROR_CODE = 100001;

    protected static final String CONTENT_TYPE = "Content-Type";

    protected static final String APPLICATION_JSON = "application/json";

    protected static final String APPLICATION_JSON_UTF8 = "application/json; charset=utf-8";

    protected static final String TEXT_XML = "text/xml";

    protected static final String TEXT_XML_UTF8 = "text/xml; charset=utf-8";

    protected static final int OK = 200;

    protected static final Map<String, String> EMPTY_HEADERS = new HashMap<>(0);
    /**
     * 编码异常
     */
    protected static final int ENCODING_ERROR_CODE = 999997;
    /**
     * http请求异常
     */
    protected static final int HTTP_ERROR_CODE = 999996;
    /**
     * IO异常
     */
    protected static final int IO_ERROR_CODE = 999995;
    /**
     * 请求或反馈的内容为空
     */
    protected static final int RESPONSE_NULL_ERROR_CODE = 999994;

    protected static final String USER_IP_KEY = "x-remoteip";

    protected static final String TEXT_NORMAL = "application/x-www-form-urlencoded; charset=utf-8";

    /**
     * Created during class initialization and shared by every call on every thread, so the pool
     * limits below apply across the whole application.
     */
    protected static final HttpClient httpClient = getHttpClient();
    /**
     * 日期格式化
     */
    private static final SimpleDateFormat formatHttpData = new SimpleDateFormat(
            "EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);

    private static HttpClient getHttpClient() {

        MultiThreadedHttpConnectionManager manager = new MultiThreadedHttpConnectionManager();
        // Allows at most 100 pooled connections to one host and 400 in all, so a 101st concurrent
        // call to the same host waits for a free slot.
        manager.getParams().setDefaultMaxConnectionsPerHost(100);
        manager.getParams().setMaxTotalConnections(400);
        // Both the connect timeout and the socket read timeout are 30000 ms. The parameter below
        // separately bounds the wait for a pooled connection to 8000 ms.
        manager.getParams().setConnectionTimeout(30000);
        manager.getParams().setSoTimeout(30000);
        //在httpclien中，默认的获取连接超时时间是无限制等待。
        //设置超时时间不会影响到连接后的读超时时间。
        manager.getParams().setParameter(
                "http.connection-manager.timeout", 8000);

        HttpClient httpClient = new HttpClient(manager);

        return httpClient;
    }

    /**
     * post请求
     *
     * @param url     请求url
     * @param request json字符串
     * @return
     * @throws HttpRequestException
     */
    public static String postJsonRequest(String url, String request) throws HttpRequestException {

        // Assert.hasLength throws IllegalArgumentException for a null or empty url before any
        // request object exists. The request string itself is not checked here.
        Assert.hasLength(url, "请求url不能为空字符串。");

        EntityEnclosingMethod httpMethod = new PostMethod(url);

        httpMethod.addRequestHeader(CONTENT_TYPE, "application/json; charset=UTF-8");
        // Only this String variant forwards the incoming x-request-id; the entity-based posts send
        // only the headers their caller supplies.
        setHeaderRequestId(httpMethod);

        try {
            RequestEntity entity = new StringRequestEntity(request, APPLICATION_JSON, "utf-8");
            httpMethod.setRequestEntity(entity);

            // executeMethod returns the status code. The body is read before the status is checked
            // so that a failure response's text can become the exception message.
            int resultCode = httpClient.executeMethod(httpMethod);

            InputStream inputStream = httpMethod.getResponseBodyAsStream();

            if (inputStream == null) {
                throw new HttpRequestException(RESPONSE_NULL_ERROR_CODE, "响应为null");
            }

            // readLine drops line terminators, so a body sent as the two lines {"a":1 and } comes
            // back as {"a":1}, with no separator between them.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            StringBuffer stringBuffer = new StringBuffer();
            String str = "";
            while ((str = reader.readLine()) != null) {
                stringBuffer.append(str);
            }
            reader.close();

            String respJson = stringBuffer.toString();

            // A non-200 status is thrown with the status itself as the code and the body as the
            // message, so a 404 reaches the caller as code 404 with the server's error text.
            if (resultCode != OK) {
                throw new HttpRequestException(resultCode, respJson);
            } else {
                return respJson;
            }
        } catch (UnsupportedEncodingException e) {
            throw new HttpRequestException(ENCODING_ERROR_CODE, e);
        } catch (HttpException e) {
            throw new HttpRequestException(HTTP_ERROR_CODE, e);
        } catch (IOException e) {
            throw new HttpRequestException(IO_ERROR_CODE, e);
        } finally {
            if (httpMethod != null) {
                // Returning the connection to the pool on every path, including exceptions, keeps
                // the 100-per-host limit from being used up by finished calls.
                httpMethod.releaseConnection();
            }
        }
    }

    /**
     * post请求v2版本
     *
     * @param url           请求url
     * @param reqEntity     请求参数
     * @param respBodyClass 响应body类型
     * @param <RESPBODY>    响应body类型
     * @return
     * @throws HttpRequestException
     */
    public static <RESPBODY> HttpEntity<RESPBODY> postJsonRequestV2(
            String url,
            HttpEntity<?> reqEntity,
            Class<RESPBODY> respBodyClass) {

        Assert.hasLength(url, "请求url不能为空字符串。");
        // The entity and its body must both be non-null. The headers map must also be non-null
        // unless it is the shared empty instance, because setReqHeaders iterates it.
        Assert.notNull(reqEntity, "请求request不能为null。");
        Assert.notNull(reqEntity.getBody(), "Post请求body不能为null。");

        EntityEnclosingMethod httpMethod = new PostMethod(url);
        Map<String, String> headers = reqEntity.getHeaders();
        // This is an identity check: only the exact HttpEntity.EMPTY_HEADERS instance is skipped,
        // and any other map, even an empty one, goes through setReqHeaders.
        if (headers != HttpEntity.EMPTY_HEADERS) {
            setReqHeaders(headers, httpMethod);
        }

        String reqJson = JSON.toJSONString(reqEntity.getBody());

        // Guava's UTF_8.name() yields "UTF-8". The same name encodes the request entity and
        // decodes the response reader.
        String charset = Charsets.UTF_8.name();
        try {
            RequestEntity entity = new StringRequestEntity(reqJson, APPLICATION_JSON, charset);
            httpMethod.setRequestEntity(entity);

            int resultCode = httpClient.executeMethod(httpMethod);
            InputStream inputStream = httpMethod.getResponseBodyAsStream();
            if (inputStream == null) {
                throw new HttpRequestException(RESPONSE_NULL_ERROR_CODE, "响应为null");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset));
            StringBuffer stringBuffer = new StringBuffer();
            String str = "";
            while ((str = reader.readLine()) != null) {
                stringBuffer.append(str);
            }
            reader.close();

            String respStr = stringBuffer.toString();
            if (resultCode != OK) {
                // For this status the body must be a JSON object. Its code and msg become the
                // exception's code and message, and getIntValue gives 0 when code is absent. A
                // body that is not JSON surfaces as fastjson's own exception, because only the
                // three I/O-related types are caught below.
                if (resultCode == DEFAULT_STATUS_ERROR_CODE) {
                    JSONObject model = JSON.parseObject(respStr);
                    throw new HttpRequestException(model.getIntValue("code"), model.getString("msg"));
                } else {
                    throw new HttpRequestException(resultCode, respStr);
                }
            } else {
                //取出响应头
                Map<String, String> respHeaders = getRespHeaders(httpMethod);
                HttpEntity<RESPBODY> rep = null;
                // An empty body or a null respBodyClass yields an entity holding the response
                // headers and a null body. With String.class the text passes through unparsed, so
                // a body of ok stays the string ok instead of going to fastjson.
                if (!isNullOrEmpty(respStr) && null != respBodyClass) {
                    if (respBodyClass != String.class) {
                        RESPBODY respBody = JSON.parseObject(respStr, respBodyClass);
                        rep = new HttpEntity<>(respHeaders, respBody);
                    } else {
                        rep = new HttpEntity<>(respHeaders, respStr);
                    }
                } else {
                    rep = new HttpEntity<>(respHeaders, null);
                }

                return rep;
            }
        } catch (UnsupportedEncodingException e) {
            throw new HttpRequestException(ENCODING_ERROR_CODE, e);
        } catch (HttpException e) {
            throw new HttpRequestException(HTTP_ERROR_CODE, e);
        } catch (IOException e) {
            throw new HttpRequestException(IO_ERROR_CODE, e);
        } finally {
            if (httpMethod != null) {
                httpMethod.releaseConnection();
            }
        }
    }

    /**
     * Same flow as postJsonRequestV2, but limited to JsonRequestBody and JsonResponseBody types.
     * It reads the response as UTF-8 and has no String special case.
     */
    public static <RESPBODY extends JsonResponseBody> HttpEntity<RESPBODY> postJsonRequest(
            String url,
            HttpEntity<? extends JsonRequestBody> reqEntity,
            Class<RESPBODY> respBodyClass) {

        Assert.hasLength(url, "请求url不能为空字符串。");
        Assert.notNull(reqEntity, "请求request不能为null。");
        Assert.notNull(reqEntity.getBody(), "Post请求body不能为null。");

        EntityEnclosingMethod httpMethod = new PostMethod(url);
        Map<String, String> headers = reqEntity.getHeaders();
        if (headers != HttpEntity.EMPTY_HEADERS) {
            setReqHeaders(headers, httpMethod);
        }

        String reqJson = JSON.toJSONString(reqEntity.getBody());

        // commons-codec's Charsets gives the same "UTF-8" name, and it is used only for the
        // request entity.
        String charset = org.apache.commons.codec.Charsets.UTF_8.name();
        try {
            RequestEntity entity = new StringRequestEntity(reqJson, APPLICATION_JSON, charset);
            httpMethod.setRequestEntity(entity);

            int resultCode = httpClient.executeMethod(httpMethod);
            InputStream inputStream = httpMethod.getResponseBodyAsStream();
            if (inputStream == null) {
                throw new HttpRequestException(RESPONSE_NULL_ERROR_CODE, "响应为null");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            StringBuffer stringBuffer = new StringBuffer();
            String str = "";
            while ((str = reader.readLine()) != null) {
                stringBuffer.append(str);
            }
            reader.close();

            String respStr = stringBuffer.toString();
            if (resultCode != OK) {
                if (resultCode == DEFAULT_STATUS_ERROR_CODE) {
                    JSONObject model = JSON.parseObject(respStr);
                    throw new HttpRequestException(model.getIntValue("code"), model.getString("msg"));
                } else {
                    throw new HttpRequestException(resultCode, respStr);
                }
            } else {
                //取出响应头
                Map<String, String> respHeaders = getRespHeaders(httpMethod);
                HttpEntity<RESPBODY> rep = null;
                if (!isNullOrEmpty(respStr) && null != respBodyClass) {
                    // Every non-empty body is handed to fastjson for the given class, so a
                    // non-JSON 200 response throws fastjson's exception to the caller.
                    RESPBODY respBody = JSON.parseObject(respStr, respBodyClass);
                    rep = new HttpEntity<>(respHeaders, respBody);
                } else {
                    rep = new HttpEntity<>(respHeaders, null);
                }

                return rep;
            }
        } catch (UnsupportedEncodingException e) {
            throw new HttpRequestException(ENCODING_ERROR_CODE, e);
        } catch (HttpException e) {
            throw new HttpRequestException(HTTP_ERROR_CODE, e);
        } catch (IOException e) {
            throw new HttpRequestException(IO_ERROR_CODE, e);
        } finally {
            if (httpMethod != null) {
                httpMethod.releaseConnection();
            }
        }
    }

    /**
     * The params string is sent as it is, for example a=1&b=2, so the caller must URL-encode the
     * names and values. The body is read with getResponseBodyAsString, which keeps line breaks,
     * unlike the reader loops above. No x-request-id is forwarded here.
     */
    public static String postFormRequest(String url, String params) throws HttpRequestException {

        Assert.hasLength(url, "请求url不能为空字符串。");
        Assert.notNull(params, "请求params不能为空。");

        PostMethod httpMethod = new PostMethod(url);

        httpMethod.addRequestHeader(CONTENT_TYPE, "application/x-www-form-urlencoded; charset=UTF-8");

        try {
            RequestEntity entity = new StringRequestEntity(params, APPLICATION_JSON, "utf-8");
            httpMethod.setRequestEntity(entity);

            int resultCode = httpClient.executeMethod(httpMethod);

            String respJson = httpMethod.getResponseBodyAsString();
            if (resultCode != OK) {
                throw new HttpRequestException(resultCode, respJson);
            }

            return respJson;
        } catch (UnsupportedEncodingException e) {
            throw new HttpRequestException(ENCODING_ERROR_CODE, e);
        } catch (HttpException e) {
            throw new HttpRequestException(HTTP_ERROR_CODE, e);
        } catch (IOException e) {
            throw new HttpRequestException(IO_ERROR_CODE, e);
        } finally {
            if (httpMethod != null) {
                httpMethod.releaseConnection();
            }
        }
    }

    /**
     * 取出响应头
     *
     * @param httpMethod
     * @return
     */
    private static Map<String, String> getRespHeaders(HttpMethodBase httpMethod) {
        // Header names keep the server's case. When a name repeats, the later value overwrites the
        // earlier one, so two Set-Cookie headers leave only the second in the map.
        Header[] respHeaders = httpMethod.getResponseHeaders();
        Map<String, String> headers = new HashMap<>(respHeaders.length);
        for (Header header : respHeaders) {
            headers.put(header.getName(), header.getValue());
        }

        return headers;
    }

    /**
     * 设置请求头
     *
     * @param headers    请求头
     * @param httpMethod httpMethod
     */
    protected static void setReqHeaders(Map<String, String> headers, HttpMethodBase httpMethod) {
        //设置请求头
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // addRequestHeader appends rather than replaces, so each map entry adds one header
            // line to the request.
            httpMethod.addRequestHeader(header.getKey(), header.getValue());
        }
    }

    protected static void setHeaderRequestId(HttpMethodBase httpMethod) {
        // getRequestAttributes returns null on a thread that is not bound to a request, such as a
        // scheduled or pooled background thread, and then nothing is added. The cast assumes the
        // attributes come from a servlet request.
        ServletRequestAttributes req = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        if (null != req) {
            String requestId = req.getRequest().getHeader("x-request-id");
            // Only an id that StringUtil.isNotEmpty accepts is forwarded, and it is logged at info
            // level on every such call.
            if (StringUtil.isNotEmpty(requestId)) {
                httpMethod.addRequestHeader("x-request-id", requestId);
                log.info("header中x-request-id值为:{}", requestId);
            }
        }
    }

    /**
     * Whitespace-only text such as a single space counts as non-empty, so the posts above would
     * still send it to fastjson for parsing.
     */
    private static boolean isNullOrEmpty(String obj) {
        if (obj == null || obj.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
}
