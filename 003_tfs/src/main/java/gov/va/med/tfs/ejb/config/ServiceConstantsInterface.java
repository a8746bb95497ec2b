package gov.va.med.tfs.ejb.config;

/**
 * This interface defines system configuration values intended to be shared between the various
 * components of the system.
 * 
 */
public interface ServiceConstantsInterface {

	/** The ID for the primary context to be used by all clients of the Template Filter Service. */
	public static final String PRIMARY_CONTEXT_ID = "gov.va.med.tfs.ejb.beanFactory";
	
	/** A property key whose associated value, if set, should be "true" or "false", and if so, will determine 
	 * whether or not the originally published message is persisted.
	 */
	public static final String PROP_PERSIST_ORIGINAL  = "persistOriginalMessage";
}
