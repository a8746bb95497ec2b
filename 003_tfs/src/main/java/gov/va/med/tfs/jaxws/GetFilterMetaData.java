/*
 * Request wrapper for getFilterMetaData. JAXB turns the SOAP body element into this object, and
 * its filterId is handed to the service method.
 */
package gov.va.med.tfs.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
  * Class used by JAXB to bind the SOAP/WSDL to the SEI.
 */
@XmlRootElement(name = "getFilterMetaData", namespace = "http://tfs.med.DNS   /")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFilterMetaData", namespace = "http://tfs.med.DNS   /")
public class GetFilterMetaData {

    @XmlElement(name = "filterId", namespace = "")
    private String filterId;

    public String getFilterId() {
        return this.filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

}
