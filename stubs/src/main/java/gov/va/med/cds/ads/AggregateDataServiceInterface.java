// Stand-in for the aggregate data service, an outside server that this project does not hold (see README).
package gov.va.med.cds.ads;

/**
 * Stand-in for the client interface of the aggregate data service, an outside server that this
 * project calls but does not hold: its read operation as the Aggregate Reporting Service calls it.
 */
public interface AggregateDataServiceInterface {

	/**
	 * Reads the aggregate data that the HT report filter selects.
	 * @param htReportFilter the marshalled HT report filter (HTRF)
	 * @return the HT response XML, in namespace "Report"
	 */
	public String readAggregateData(String htReportFilter, String reportId, String clientId, String requestId);
}
