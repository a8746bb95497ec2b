package gov.va.med.cds.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.springframework.core.io.Resource;
import org.springframework.util.StreamUtils;

/**
 * Helpers for reading streams.
 */
public class StreamUtil {

	/**
	 * Reads the whole resource as UTF-8 text.
	 * @param aResource
	 * @return the resource's content
	 * @throws IOException
	 */
	public static String resourceToString(Resource aResource) throws IOException {
		try (InputStream in = aResource.getInputStream()) {
			return StreamUtils.copyToString(in, StandardCharsets.UTF_8);
		}
	}
}
