package gov.va.med.cds.ars.ejb.config;

/**
 * Interface for constants related to the service.
 *
 */
public interface ServiceConstantsInterface {
    /**
     * Context id string; anything looked up by this key depends on its exact spelling.
     */
    public static final String PRIMARY_CONTEXT_ID = "gov.va.med.cds.ars.ejb.beanFactory";

    // To persist the original message in the DB.
    public static final String PROP_PERSIST_ORIGINAL = "persistOriginalMessage";    
}
