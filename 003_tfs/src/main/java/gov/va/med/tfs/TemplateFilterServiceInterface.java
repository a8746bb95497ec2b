package gov.va.med.tfs;

import gov.va.med.tfs.tfdm.FilterMetaData;
import gov.va.med.tfs.tfdm.TemplateMetaData;

import java.util.List;

import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * JAX WS SEI (Service Endpoint Interface) for the Template Filter Service (TFS).
 * 
 */
@Remote
@WebService
@SOAPBinding(style=SOAPBinding.Style.DOCUMENT, use=SOAPBinding.Use.LITERAL, 
		parameterStyle=SOAPBinding.ParameterStyle.WRAPPED)
public interface TemplateFilterServiceInterface {
		
	/**
	 * This web method simply verifies that the TFS is alive.
	 * @return whether the TFS is alive
	 */
	@WebMethod 
	public boolean isAlive();
	
	/**
	 * This service call returns a list of all template IDs located in the TFDM of the TFS.
	 * @param vhimVersion The version of the VHIM of either the request or the template or both
	 * @return A List of String objects
	 */
	@WebMethod
	public List<String> getActiveTemplateIds(final @WebParam(name = "vhimVersion")String vhimVersion);
	
	/**
	 * This service call returns a list of all filter IDs located in the TFDM of the TFS.
	 * @param vhimVersion The version of the VHIM of either the request or the filter or both
	 * @return A List of String objects
	 */
	@WebMethod
	public List<String> getActiveFilterIds(final @WebParam(name = "vhimVersion")String vhimVersion);
	
	/**
	 * This service call returns the FilterMetaData object for the specified filter ID located 
	 * in the TFDM of the TFS.
	 * @param filterId The ID of the filter for which the filter metadata is requested
	 * @return A filter metadata record of type FilterMetaData.
	 */
	@WebMethod
	public FilterMetaData getFilterMetaData(final @WebParam(name = "filterId")String filterId);
	
	/**
	 * This service call returns the TemplateMetaData object for the specified template ID located 
	 * in the TFDM of the TFS.
	 * @param templateId The ID of the template for which the template metadata is requested
	 * @return A template metadata record of type TemplateMetaData.
	 */
	@WebMethod
	public TemplateMetaData getTemplateMetaData(final @WebParam(name = "templateId")String templateId);

	///////////////////////
	// Admin methods
	///////////////////////

	/**
	 * This administrative service call returns a list of all distinct VHIM Versions
	 * referenced in the TFS database either as templates or filters.
	 * @return A List of String objects
	 */
	@WebMethod
	public List<String> getVhimVersions();
	
	/**
	 * This administrative service call creates or updates TemplateMetaData in the TFS database.
	 * @param templateMetaData The TemplateMetaData to be created in the TFS database.
	 * @return A response String indicating the outcome of the requested action.
	 */
	@WebMethod
	public String createTemplateMetaData(final @WebParam(name = "templateMetaData") TemplateMetaData templateMetaData);
	
	/**
	 * This administrative service call creates or updates FilterMetaData in the TFS database.
	 * @param filterMetaData The FilterMetaData to be created in the TFS database.
	 * @return A response String indicating the outcome of the requested action.
	 */
	@WebMethod
	public String createFilterMetaData(final @WebParam(name = "filterMetaData") FilterMetaData filterMetaData);
	
	/**
	 * This administrative service call marks the specified filter as 'deleted' in the TFS database.
	 * @param filterId The ID of the filter intended to be marked as 'deleted' in the TFS database.
	 * @return A response String indicating the outcome of the requested action.
	 */
	@WebMethod
	public String deleteFilterMetaData(final @WebParam(name = "filterId") String filterId);

	/**
	 * This administrative service call marks the specified template as 'deleted' in the TFS database.
	 * @param templateId The ID of the template intended to be marked as 'deleted' in the TFS database.
	 * @return A response String indicating the outcome of the requested action.
	 */
	@WebMethod
	public String deleteTemplateMetaData(final @WebParam(name = "templateId") String templateId);
}
