/** JAXB bindings for the parts of PMML 4.2 that the outputs read. */
@XmlSchema(namespace = "http://www.dmg.org/PMML-4_2", elementFormDefault = XmlNsForm.QUALIFIED)
package com.qualara.ac.output.xmldata.pmml;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
