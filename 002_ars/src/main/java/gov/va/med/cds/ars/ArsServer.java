package gov.va.med.cds.ars;

import gov.va.med.cds.ars.ejb.config.ServiceConstantsInterface;

import java.io.IOException;

import javax.xml.ws.Endpoint;

import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.core.io.support.ResourcePropertySource;

/**
 * Starts the Aggregate Reporting Service: loads its Spring context and publishes the service at
 * the URL of the setting ars.url, from ars.properties or a system property of that name.
 */
public final class ArsServer {

	private ArsServer() {
	}

	public static void main(String[] args) throws IOException {
		System.out.println("Aggregate Reporting Service published at " + start());
	}

	/**
	 * @return the URL that the service is published at
	 */
	static String start() throws IOException {
		GenericXmlApplicationContext context = new GenericXmlApplicationContext();
		context.setId(ServiceConstantsInterface.PRIMARY_CONTEXT_ID);
		context.getEnvironment().getPropertySources().addLast(new ResourcePropertySource("classpath:ars.properties"));
		context.load("classpath:arsContext.xml");
		context.refresh();
		String url = context.getEnvironment().getRequiredProperty("ars.url");
		Endpoint.publish(url, context.getBean(AggregateReportingServiceInterface.class));
		return url;
	}
}
