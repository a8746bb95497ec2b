/*
 * Registers with JAXB the factory methods for the patient classes. Each create method returns a
 * new, empty instance of the top-level class or of one of its nested identifier and
 * immunization-event classes. The final method wraps a given object as the root element
 * clinicalDataPatient in the Patient namespace.
 */
package gov.va.med.cds.template.generated.patient;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	private final static QName _ClinicalDataPatient_QNAME = new QName("Patient", "clinicalDataPatient");

	public ObjectFactory() {
	}

	public ClinicalDataPatient createClinicalDataPatient() {
		return new ClinicalDataPatient();
	}

	public ClinicalDataPatient.RequestedResolvedIdentifiers createClinicalDataPatientRequestedResolvedIdentifiers() {
		return new ClinicalDataPatient.RequestedResolvedIdentifiers();
	}

	public ClinicalDataPatient.RequestedExcludedIdentifiers createClinicalDataPatientRequestedExcludedIdentifiers() {
		return new ClinicalDataPatient.RequestedExcludedIdentifiers();
	}

	public ClinicalDataPatient.ResultantIdentifiers createClinicalDataPatientResultantIdentifiers() {
		return new ClinicalDataPatient.ResultantIdentifiers();
	}

	public ClinicalDataPatient.ImmunizationEvents createClinicalDataPatientImmunizationEvents() {
		return new ClinicalDataPatient.ImmunizationEvents();
	}

	@XmlElementDecl(namespace = "Patient", name = "clinicalDataPatient")
	public JAXBElement<ClinicalDataPatient> createClinicalDataPatient(ClinicalDataPatient value) {
		// Passing null as the scope makes the element global rather than tied to an enclosing
		// type.
		return new JAXBElement<ClinicalDataPatient>(_ClinicalDataPatient_QNAME, ClinicalDataPatient.class, null,
				value);
	}

}
