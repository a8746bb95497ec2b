/*
 * Response wrapper for getActiveFilterIds, holding the list of filter IDs returned by the service
 * method for marshalling as the reply body.
 */
package gov.va.med.tfs.jaxws;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
  * Class used by JAXB to bind the SOAP/WSDL to the SEI.
 */
@XmlRootElement(name = "getActiveFilterIdsResponse", namespace = "http://tfs.med.DNS   /")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActiveFilterIdsResponse", namespace = "http://tfs.med.DNS   /")
public class GetActiveFilterIdsResponse {

    /**
     * Each list item becomes its own repeated return element, so a null list and an empty list
     * both marshal to no elements.
     */
    @XmlElement(name = "return", namespace = "")
    private List<String> _return;

    public List<String> getReturn() {
        return this._return;
    }

    public void setReturn(List<String> _return) {
        this._return = _return;
    }

}
