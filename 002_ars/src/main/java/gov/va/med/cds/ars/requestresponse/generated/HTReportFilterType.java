package gov.va.med.cds.ars.requestresponse.generated;

import gov.va.med.cds.template.generated.basedatatypes.PointInTime;
import gov.va.med.cds.template.generated.surveys.HTVendor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The processor agnostic HT report filter (HTRF): the vendor and the date range that an aggregate
 * read selects its records by.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HTReportFilterType", namespace = "HTReportFilter", propOrder = {
    "vendor",
    "startDate",
    "endDate"
})
@XmlRootElement(name = "htReportFilter", namespace = "HTReportFilter")
public class HTReportFilterType {

    @XmlElement(required = true)
    protected HTVendor vendor;
    @XmlElement(required = true)
    protected PointInTime startDate;
    @XmlElement(required = true)
    protected PointInTime endDate;

}
