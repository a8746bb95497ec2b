package gov.va.med.cds.ars.filter;

import gov.va.med.cds.ars.requestresponse.generated.HTReportFilterType;

/**
 * Interface for a class that can translate XML report filter messages to Java objects.
 *
 */
public interface ReportFilterUnmarshallerInterface {

    /**
     * Turns report filter XML into an HTReportFilterType; schemaPath names the schema used.
     */
    public HTReportFilterType unMarshalReportFilter(String xml, String schemaPath);
}
