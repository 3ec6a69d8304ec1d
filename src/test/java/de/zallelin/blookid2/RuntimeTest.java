/*
 * Plain JUnit tests, without Robolectric, that call the runtime classes directly: value list text,
 * colour strings, TMX XML into an element tree, and class names from reflection. The reflection
 * tables are filled once by g___init before any test.
 */
package de.zallelin.blookid2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Monkey's runtime as the game's loaders use it: value lists, colours, the TMX parser, reflection.
 */
public class RuntimeTest {

	@BeforeClass
	public static void initReflection() {
		bb_reflection.g___init();
	}

	@Test
	public void valueListReadsNestedBlocksAndSplitIsLiteral() {
		c_ValueList t_list = new c_ValueList().m_ValueList_new();
		// Per the asserts, "link#=#a=b" gives key link the value "a=b", "anim={...}" becomes a
		// nested c_ValueList, and "size=3" reads back as an int.
		t_list.p_ParseContent("name=bloo\nlink#=#a=b\nanim={\nidle=stand.anim\n}\nempty=\nsize=3");
		assertEquals("bloo", t_list.p_GetString("name"));
		assertEquals("stand.anim", ((c_ValueList) t_list.m_list.p_Get("anim")).p_GetString("idle"));
		assertEquals("a=b", t_list.p_GetString("link"));
		assertEquals(3, t_list.p_GetInt("size"));
		// c_ResourceManager takes the type after a literal "."; c_ResourceLoca counts empty fields.
		assertArrayEquals(new String[] {"menu", "tmx"}, bb_std_lang.split("menu.tmx", "."));
		assertEquals(4, bb_std_lang.split("k;a;;", ";").length);
	}

	@Test
	public void colorReadsLowerCaseHexWithAndWithoutAlpha() {
		// "#ff8000" gives r 255, g 0x80 = 128 and b 0. Six digits leave alpha at 0, while eight
		// digits take the last pair, 0x80, as 128/255.
		c_Color t_color = new c_Color().m_Color_new("#ff8000");
		assertEquals(255, t_color.m_r);
		assertEquals(128, t_color.m_g);
		assertEquals(0, t_color.m_b);
		assertEquals(0.0f, t_color.m_a, 0);
		assertEquals(128 / 255.0f, new c_Color().m_Color_new("ffffff80").m_a, 1e-6f);
	}

	@Test
	public void parserBuildsTheTreeTileMapReads() {
		String t_tmx = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!-- stage -->\n"
				+ "<map width=\"3\" height=\"2\">\n"
				+ " <tileset firstgid=\"1\" tilewidth=\"16\" tileheight=\"16\">\n"
				+ "  <image source=\"../textures/tiles.png\"/>\n </tileset>\n"
				+ " <layer name='background'>\n  <properties>\n"
				+ "   <property name=\"color\" value=\"a&amp;b\"/>\n  </properties>\n"
				+ "  <data encoding=\"csv\">\n1,2,3,\n4,5,6\n</data>\n </layer>\n"
				+ " <text><![CDATA[a<b]]></text>\n</map>\n";
		c_XMLDocument t_doc = new c_XMLParser().m_XMLParser_new().p_ParseString(t_tmx);
		// The <?xml ...?> declaration is kept as a processing instruction named xml.
		assertEquals("xml", t_doc.m_pi.p_ObjectEnumerator().p_NextObject().m_name);
		c_XMLElement t_map = t_doc.p_Root();
		assertEquals("3", t_map.p_GetAttribute("width", ""));
		// The name is followed by ten more strings, all empty here.
		c_XMLElement t_tileset = t_map.p_GetFirstChildByName("tileset", "", "", "", "", "", "", "", "", "", "");
		assertEquals("16", t_tileset.p_GetAttribute("tileheight", ""));
		assertEquals("../textures/tiles.png", t_tileset.p_GetFirstChildByName("image", "", "", "", "", "", "", "", "", "", "")
				.p_GetAttribute("source", ""));
		c_XMLElement t_layer = t_map.p_GetChildrenByName("layer", "", "", "", "", "", "", "", "", "", "").p_ObjectEnumerator().p_NextObject();
		assertEquals("background", t_layer.p_GetAttribute("name", ""));
		c_XMLElement t_property = t_layer.p_GetFirstChildByName("properties", "", "", "", "", "", "", "", "", "", "")
				.p_Children().p_ObjectEnumerator().p_NextObject();
		// &amp; in an attribute value is decoded to &.
		assertEquals("a&b", t_property.p_GetAttribute("value", ""));
		// The data text keeps its inner newline but loses the one after <data> and the one before
		// </data>.
		assertEquals("1,2,3,\n4,5,6", t_layer.p_GetFirstChildByName("data", "", "", "", "", "", "", "", "", "", "").p_Value());
		// CDATA content comes back literally, with the < included.
		assertEquals("a<b", t_map.p_GetFirstChildByName("text", "", "", "", "", "", "", "", "", "", "").p_Value());
		try {
			// A close tag that does not match the open layer throws c_XMLParseException, whose
			// message names the </map> it met.
			new c_XMLParser().m_XMLParser_new().p_ParseString("<map><layer></map>");
			fail();
		} catch (c_XMLParseException t_e) {
			assertEquals("XMLParseException", t_e.p_Type());
			assertTrue(t_e.p_Message().contains("</map>"));
		}
	}

	@Test
	public void reflectionGivesTheBoxClassOfABoxedString() {
		// Boxed values report their Monkey module class names, not Java names.
		assertEquals("monkey.boxes.StringObject",
				bb_reflection.g_GetClass2(new c_StringObject().m_StringObject_new3("x")).p_Name());
		assertEquals("monkey.boxes.IntObject",
				bb_reflection.g_GetClass2(new c_IntObject().m_IntObject_new(1)).p_Name());
	}
}
