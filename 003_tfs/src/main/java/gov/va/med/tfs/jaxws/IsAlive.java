package gov.va.med.tfs.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class used by JAXB to bind the SOAP/WSDL to the SEI.
 */
@XmlRootElement(name = "isAlive", namespace = "http://tfs.med.DNS   /")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isAlive", namespace = "http://tfs.med.DNS   /")
public class IsAlive {

}
