package gov.va.med.tfs;

import gov.va.med.tfs.config.BeanConstantsInterface;
import gov.va.med.tfs.ejb.config.ServiceConstantsInterface;

import java.lang.management.ManagementFactory;

import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.xml.ws.Endpoint;

import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.core.io.support.ResourcePropertySource;

/**
 * Starts the Template Filter Service: loads its Spring context, which opens the database at
 * tfs.db.path, registers the service's admin bean, and publishes the service at tfs.url. Both
 * settings come from tfs.properties, or from system properties of those names.
 */
public final class TfsServer {

	/** The name of the admin bean on the platform MBean server. */
	public static final String MBEAN_NAME = "gov.va.med.tfs:type=TemplateFilterService";

	private TfsServer() {
	}

	public static void main(String[] args) throws Exception {
		System.out.println("Template Filter Service published at " + start());
	}

	/**
	 * @return the URL that the service is published at
	 */
	static String start() throws Exception {
		GenericXmlApplicationContext context = new GenericXmlApplicationContext();
		context.setId(ServiceConstantsInterface.PRIMARY_CONTEXT_ID);
		context.getEnvironment().getPropertySources().addLast(new ResourcePropertySource("classpath:tfs.properties"));
		context.load("classpath:tfsContext.xml");
		context.refresh();
		context.registerShutdownHook();
		TemplateFilterService service = context.getBean(BeanConstantsInterface.TEMPLATE_FILTER_SERVICE_SYNCHRONOUS_BEAN_ID,
				TemplateFilterService.class);
		ManagementFactory.getPlatformMBeanServer().registerMBean(
				new StandardMBean(service, TemplateFilterServiceMBeanInterface.class), new ObjectName(MBEAN_NAME));
		String url = context.getEnvironment().getRequiredProperty("tfs.url");
		Endpoint.publish(url, service);
		return url;
	}
}
