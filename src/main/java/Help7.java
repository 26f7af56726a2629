/**
 * Holds an XML sketch document as an array of lines, one element per line: a sketch in language
 * type 3 with the head "Macros" and two branches on importing macros and the myMacros option.
 */
class Help7{
/**
 * Each member's text pairs a row with a comment, following the plain DTD named in the DOCTYPE
 * line.
 */
static String s[] = {
"<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
,"<!DOCTYPE sketch SYSTEM \"SKM_DTD_plain.dtd\">"
,"<sketch type=\"0\" language=\"3\" icon=\"false\">"
,"  <comment>Macro (help page 7)</comment>"
,"  <head type=\"0\"><text><row>Macros</row></text></head>"
,"  <branch type=\"0\" language=\"3\" icon=\"false\">"
,"    <comment>Import macro</comment>"
,"    <member type=\"0\"><text><row>a file of the macros folder</row><comment>opens in a new frame</comment></text></member>"
,"    <member type=\"0\"><text><row>copy a sketch from it</row><comment>paste it into your text</comment></text></member>"
,"  </branch>"
,"  <branch type=\"0\" language=\"3\" icon=\"false\">"
,"    <comment>Options</comment>"
,"    <member type=\"0\"><text><row>myMacros in Amadeus.properties</row><comment>macros shown at the start</comment></text></member>"
,"  </branch>"
,"</sketch>"
,""
};}
