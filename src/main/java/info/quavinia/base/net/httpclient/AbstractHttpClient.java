/*
 * Creates an HttpClient from Properties by loading a named subclass through reflection, and gives
 * every subclass shared session creation and codec access. Each client makes its JSON, Base64 and
 * JWT codecs once in the constructor, handing them this client, and returns the same instances on
 * each get call. Subclasses supply the JSON, Base64 and call execution methods declared abstract
 * at the end.
 */
package info.quavinia.base.net.httpclient;

import info.quavinia.base.net.httpclient.simple.SimpleBase64Codec;
import info.quavinia.base.net.httpclient.simple.SimpleHttpCall;
import info.quavinia.base.net.httpclient.simple.SimpleHttpSession;
import info.quavinia.base.net.httpclient.simple.SimpleJsonCodec;
import info.quavinia.base.net.httpclient.simple.SimpleJwtCodec;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public abstract class AbstractHttpClient implements HttpClient {
	public static final String CLIENT_CLASS_PROPERTY = "base.net.httpclient.class";
	public static final String KEYSTORE_PROPERTY = "base.net.httpclient.keystore";
	
	private final JsonCodec jsonCodec;
	private final Base64Codec base64Codec;
	private final JwtCodec jwtCodec;
	
	/**
	 * The class named by CLIENT_CLASS_PROPERTY must extend AbstractHttpClient and declare a
	 * constructor taking a Properties, which receives the same Properties object. A missing class
	 * property throws an unchecked RuntimeException rather than HttpClientCreationException. A
	 * missing keystore only prints a warning to stderr and creation still goes on.
	 */
	public static HttpClient forProperties(Properties properties) throws HttpClientCreationException {
		if (!properties.containsKey(CLIENT_CLASS_PROPERTY)) {
			throw new RuntimeException("Properties must contain at the minimum a value for property " + CLIENT_CLASS_PROPERTY);
		}
		
		final String className = properties.getProperty(CLIENT_CLASS_PROPERTY);
		
		try {
			final Class<AbstractHttpClient> baseClass = AbstractHttpClient.class;
			final Class<?> clazz = Class.forName(className);
			
			// Checked before the keystore warning and before construction, so a wrong class is
			// rejected without any instance being made.
			if (!baseClass.isAssignableFrom(clazz)) {
				throw new HttpClientCreationException(String.format("HttpClient class %s must be a subclass of %s", className, AbstractHttpClient.class));
			}
			
			if (!properties.containsKey(KEYSTORE_PROPERTY)) {
				System.err.println("No keystore specified, https connections will fail");
			}
			
			// getDeclaredConstructor also finds non-public constructors, but newInstance then
			// fails with IllegalAccessException if this class cannot reach that constructor, which
			// lands in the catch below.
			return (AbstractHttpClient) clazz.getDeclaredConstructor(Properties.class).newInstance(properties);
		} catch (ClassNotFoundException | NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			// The reflection exception is only printed to stderr here, and the thrown
			// HttpClientCreationException carries just the class name.
			e.printStackTrace();
			
			throw new HttpClientCreationException(String.format("Error creating HttpClient based on class %s", className));
		}
	}
	
	/**
	 * A subclass constructor taking Properties runs this first through super(), so all three
	 * codecs exist before any subclass field is set.
	 */
	public AbstractHttpClient() {
		jsonCodec = new SimpleJsonCodec(this);
		base64Codec = new SimpleBase64Codec(this);
		jwtCodec = new SimpleJwtCodec(this);
	}
	
	@Override public AuthSpecBuilder newAuthSpecBuilder() {
		return new AuthSpecBuilder();
	}
	
	@Override public HttpSession createSession() {
		// Passes a null AuthSpec, so the session carries no authentication data.
		return new SimpleHttpSession(this, null);
	}
	
	@Override public HttpSession createSession(final AuthSpec authSpec) {
		return new SimpleHttpSession(this, authSpec);
	}
	
	@Override public JsonCodec getJsonCodec() {
		return jsonCodec;
	}
	
	@Override public Base64Codec getBase64Codec() {
		return base64Codec;
	}
	
	@Override public JwtCodec getJwtCodec() {
		return jwtCodec;
	}

	public abstract Map<String, Object> jsonStringToStruct(String jsonString) throws IOException;
	public abstract String structToJsonString(Map<String, Object> struct) throws IOException;
	public abstract Map<String, Object> jsonBytesToStruct(byte[] jsonBytes) throws IOException;
	public abstract byte[] structToJsonBytes(Map<String, Object> struct) throws IOException;
	public abstract String listToJsonString(List<?> list) throws IOException;
	
	public abstract byte[] base64DecodeRegular(String encodedString) throws IOException;
	public abstract byte[] base64DecodeUrlSafe(String encodedString) throws IOException;
	public abstract String base64Encode(byte[] bytes) throws IOException;
	
	public abstract void executeSync(final SimpleHttpCall call, final HttpCallback callback);
	public abstract void executeAsync(final SimpleHttpCall call, final HttpCallback callback);
}
