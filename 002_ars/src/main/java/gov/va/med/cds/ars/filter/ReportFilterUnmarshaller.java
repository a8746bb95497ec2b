package gov.va.med.cds.ars.filter;

import gov.va.med.cds.ars.exception.ArsMarshalException;
import gov.va.med.cds.ars.jaxb.JaxbHelper;
import gov.va.med.cds.ars.requestresponse.generated.HTReportFilterType;

/**
 * Validates report filter XML against the schema and unmarshals it through the JaxbHelper.
 */
public class ReportFilterUnmarshaller implements ReportFilterUnmarshallerInterface {

    private final JaxbHelper jaxbHelper;

    public ReportFilterUnmarshaller(JaxbHelper jaxbHelper) {
        this.jaxbHelper = jaxbHelper;
    }

    /**
     * A filter that cannot be read or fails the schema gives an ArsMarshalException whose message
     * is that of the deepest cause, such as the schema violation.
     */
    @Override
    public HTReportFilterType unMarshalReportFilter(String xml, String schemaPath) {
        try {
            return jaxbHelper.unmarshal(xml, HTReportFilterType.class, schemaPath);
        } catch (Exception e) {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            throw new ArsMarshalException("The report filter is not valid: " + cause.getMessage(), e);
        }
    }
}
