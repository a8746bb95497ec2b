/*
 * Request wrapper for getActiveFilterIds. JAXB maps the SOAP body element into this object, and
 * its vhimVersion is passed to the service method as the sole argument.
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
@XmlRootElement(name = "getActiveFilterIds", namespace = "http://tfs.med.DNS   /")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActiveFilterIds", namespace = "http://tfs.med.DNS   /")
public class GetActiveFilterIds {

    @XmlElement(name = "vhimVersion", namespace = "")
    private String vhimVersion;

    public String getVhimVersion() {
        return this.vhimVersion;
    }

    public void setVhimVersion(String vhimVersion) {
        this.vhimVersion = vhimVersion;
    }

}
