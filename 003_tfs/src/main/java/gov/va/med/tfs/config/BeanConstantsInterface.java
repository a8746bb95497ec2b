package gov.va.med.tfs.config;

/**
 * This interface defines the String bean IDs of system components managed by Spring
 * and shared among the various components of the system.
 * 
 */
public interface BeanConstantsInterface {
	/** The bean ID of the core Template Filter Service service layer synchronous bean. */
	public static final String TEMPLATE_FILTER_SERVICE_SYNCHRONOUS_BEAN_ID = "templateFilterServiceSynchronous";
}
