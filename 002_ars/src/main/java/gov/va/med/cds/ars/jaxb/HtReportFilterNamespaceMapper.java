/*
 * Supplies fixed XML prefixes for three namespaces when JAXB marshals; PooledJaxbHelper installs
 * it on every marshaller it creates.
 */
package gov.va.med.cds.ars.jaxb;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

public class HtReportFilterNamespaceMapper extends NamespacePrefixMapper {
    private static final String HTRESPONSE_URI = "Report";
    private static final String HTRESPONSE_PREFIX = "report";

    private static final String HTREPORTFILTER_URI = "HTReportFilter";
    private static final String HTREPORTFILTER_PREFIX = "htFilter";

    private static final String REPORT_URI = "ReportFilter";
    private static final String REPORT_PREFIX = "reportFilter";

    private static final String DEFAULT_PREFIX = "";

    public String getPreferredPrefix(
            final String namespaceUri,
            final String suggestion,
            final boolean requirePrefix) {
        // Only an exact URI match gets a named prefix; the suggestion and requirePrefix arguments
        // are not consulted.
        if (HTREPORTFILTER_URI.equals(namespaceUri)) {
            return HTREPORTFILTER_PREFIX;
        } else if (REPORT_URI.equals(namespaceUri)) {
            return REPORT_PREFIX;
        }

        else if (HTRESPONSE_URI.equals(namespaceUri))
            return HTRESPONSE_PREFIX;

        else {
            // Any other URI gets the empty string as its prefix.
            return DEFAULT_PREFIX;
        }
    }

    /**
     * Returns the namespace URIs that should be declared at the root element.
     *
     * @return the report filter, HT report filter and report namespace URIs
     */
    public String[] getPreDeclaredNamespaceUris() {
        // Declaring these at the root lets nested elements reuse the prefixes instead of
        // redeclaring them.
        return new String[]{
                HTREPORTFILTER_URI,
                REPORT_URI,
                HTRESPONSE_URI,

        };
    }
}
