package gov.va.med.cds.ars.filter;

/**
 * Interface to provide constants that reference status contents of the messages.
 * 
 *
 */
public interface StatusInterface {

	/**
	 * Literal status value; any comparison depends on this exact uppercase spelling.
	 */
	static final String STATUS_ACCEPTED = "ACCEPTED";
}
