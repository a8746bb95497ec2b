/*
 * Response wrapper for getFilterMetaData, holding the FilterMetaData record returned by the
 * service method. JAXB marshals that record's own mapping as the return element.
 */
package gov.va.med.tfs.jaxws;

import gov.va.med.tfs.tfdm.FilterMetaData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
  * Class used by JAXB to bind the SOAP/WSDL to the SEI.
 */
@XmlRootElement(name = "getFilterMetaDataResponse", namespace = "http://tfs.med.DNS   /")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFilterMetaDataResponse", namespace = "http://tfs.med.DNS   /")
public class GetFilterMetaDataResponse {

    /**
     * A null record is marshalled as no return element at all.
     */
    @XmlElement(name = "return", namespace = "")
    private FilterMetaData _return;

    public FilterMetaData getReturn() {
        return this._return;
    }

    /**
     * Stores the given reference as is.
     */
    public void setReturn(FilterMetaData _return) {
        this._return = _return;
    }

}
